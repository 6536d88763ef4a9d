/*
 * Builds constraints and measured items for one line of a lazy grid. A LineSpanHelper gives the
 * first item index and the spans for a line index, and slot width and position arrays give the
 * cross-axis sizes. Each item is created through LazyMeasuredItemFactory with a running slot
 * offset.
 */
package app.dispatch;

import app.holders.PairHolder;
import app.unit.ConstraintsBuilder;
import app.unit.UnitChecks;

import java.util.List;

public final class LazyLineMeasurer {
    /**
     * Same holder as sizes: first is the array of slot widths and second the array of slot start
     * positions.
     */
    public final PairHolder offsets;
    public final LineSpanHelper lineIndex;
    public final PairHolder sizes;
    public final int spacing;
    public final LazyMeasuredItemFactory itemFactory;
    public final int slotCount;

    public LazyLineMeasurer(PairHolder slotSizes, int slotCount, int spacing, LazyMeasuredItemFactory lazyMeasuredItemFactory, LineSpanHelper lazyLineHelper) {
        this.sizes = slotSizes;
        this.offsets = slotSizes;
        this.slotCount = slotCount;
        this.spacing = spacing;
        this.itemFactory = lazyMeasuredItemFactory;
        this.lineIndex = lazyLineHelper;
    }

    /**
     * The packed long from childConstraints goes straight to the factory, and the result keeps the
     * line index, items, sizes holder, spans and line spacing.
     */
    public final RangeSearch measureLine(int index) {
        int lineSpacing;
        LineConfiguration line = this.lineIndex.getLineConfiguration(index);
        int firstIndex = line.firstItemIndex;
        List list = line.spans;
        int size = list.size();
        // The last line, or an empty one, gets no spacing after it.
        if (size == 0 || firstIndex + size == this.slotCount) {
            lineSpacing = 0;
        } else {
            lineSpacing = this.spacing;
        }
        Episode[] items = new Episode[size];
        int offset = 0;
        for (int i = 0; i < size; i++) {
            int span = (int) ((ItemSpan) list.get(i)).packedValue;
            long itemConstraints = childConstraints(offset, span);
            items[i] = this.itemFactory.createMeasuredItem(firstIndex + i, itemConstraints, offset, span, lineSpacing);
            offset += span;
        }
        return new RangeSearch(index, items, this.sizes, line.spans, lineSpacing);
    }

    /**
     * Gives fixed-width constraints with height from 0 to Integer.MAX_VALUE. A single slot uses
     * its own width; a wider span measures from the first slot's start to the last slot's end, so
     * gaps between slots are included.
     */
    public final long childConstraints(int startIndex, int span) {
        int width;
        int[] slotSizes = (int[]) this.offsets.first;
        if (span == 1) {
            width = slotSizes[startIndex];
        } else {
            // Example: widths [100, 100], starts [0, 110], start 0, span 2: last index 1, width
            // 100 + 110 - 0 = 210.
            int lastIndex = (span + startIndex) - 1;
            int[] slotPositions = (int[]) this.offsets.second;
            width = (slotSizes[lastIndex] + slotPositions[lastIndex]) - slotPositions[startIndex];
        }
        // A negative width is clamped to 0 rather than passed on.
        if (width < 0) {
            width = 0;
        }
        if (!(width >= 0)) {
            UnitChecks.fail("width must be >= 0");
        }
        return ConstraintsBuilder.create(width, width, 0, Integer.MAX_VALUE);
    }

}
