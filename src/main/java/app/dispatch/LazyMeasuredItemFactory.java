/*
 * Creates measured grid items for the lazy line measurer. For an index it gets the key and content
 * type from the item provider, measures placeables through the base class measure with the given
 * constraints, and wraps everything in an Episode with the factory's fixed settings.
 */
package app.dispatch;

import app.background.LayoutMeasureScope;
import app.background.MeasuredItem;
import app.background.MeasuredItemProviderBase;
import app.checks.RequireChecks;
import app.unit.PackedConstraints;

import java.util.List;

public final class LazyMeasuredItemFactory extends MeasuredItemProviderBase {
    public final LazyItemProvider itemProvider;
    /**
     * The same scope object as measureScope; it is used for measuring and measureScope for layout
     * direction.
     */
    public final LayoutMeasureScope density;
    public final int lane;
    public final EpgDao state;
    public final int crossAxisCount;
    public final LayoutMeasureScope measureScope;
    public final int mainAxisSpacing;
    /**
     * Constraints stored for the whole factory; Episode gets them alongside each item's own
     * constraints.
     */
    public final long constraints;

    public LazyMeasuredItemFactory(LazyItemProvider itemProvider, LayoutMeasureScope scope, int lane, EpgDao epgDao, int crossAxisCount, int mainAxisSpacing, long constraints) {
        super(0);
        this.itemProvider = itemProvider;
        this.density = scope;
        this.lane = lane;
        this.state = epgDao;
        this.crossAxisCount = crossAxisCount;
        this.mainAxisSpacing = mainAxisSpacing;
        this.constraints = constraints;
        this.measureScope = scope;
    }

    @Override
    public final MeasuredItem createItem(int index, int mainAxisOffset, int mainAxisSize, long itemConstraints) {
        return createMeasuredItem(index, itemConstraints, mainAxisOffset, mainAxisSize, this.lane);
    }

    /**
     * The cross-axis size comes from the item constraints, not from the measured placeables, so
     * callers must pass a fixed width or a fixed height.
     */
    public final Episode createMeasuredItem(int index, long constraints, int mainAxisOffset, int mainAxisSize, int lane) {
        int crossAxisSize;
        Object key = this.itemProvider.getKey(index);
        Object contentType = this.itemProvider.content.getContentType(index);
        List placeables = measure(this.density, index, constraints);
        // A fixed width wins; a fixed height is used only when the width isn't fixed, and
        // constraints with neither fail the check.
        if (PackedConstraints.hasFixedWidth(constraints)) {
            crossAxisSize = PackedConstraints.widthOf(constraints);
        } else {
            if (!PackedConstraints.hasFixedHeight(constraints)) {
                RequireChecks.fail("does not have fixed height");
            }
            crossAxisSize = PackedConstraints.heightOf(constraints);
        }
        return new Episode(index, key, crossAxisSize, lane, this.measureScope.subcomposeScope.getLayoutDirection(), this.crossAxisCount, this.mainAxisSpacing, placeables, this.constraints, contentType, this.state.itemAnimator, constraints, mainAxisOffset, mainAxisSize);
    }

}
