/*
 * Exposes a grid state's scroll position and layout to scroll semantics. Offsets are estimated
 * from the first visible item index and its pixel offset rather than from measured item sizes, and
 * scrolling to an item goes through EpgDao.scrollToItem.
 */
package app.dispatch;

import app.background.ScrollSemantics;
import app.background.SuspendContinuation;
import app.coroutines.SuspendMarker;

import app.core.Unit;

import app.gestures.Orientation;

import app.semantics.CollectionSize;

public final class LazyMeasureAdapter implements ScrollSemantics {
    public final EpgDao state;

    public LazyMeasureAdapter(EpgDao epgDao) {
        this.state = epgDao;
    }

    @Override
    public final CollectionSize getChildConstraints() {
        // Both counts are -1.
        return new CollectionSize(-1, -1);
    }

    // Each item before the first visible one counts as 500 units of scroll.
    @Override
    public final float getContentOffset() {
        EpgDao epgDao = this.state;
        return (epgDao.scrollPosition.index.getIntValue() * 500) + epgDao.scrollPosition.offset.getIntValue();
    }

    @Override
    public final float getMaxOffset() {
        // Example: index 3 and offset 40 give 1540, and 1640 when the state can still scroll
        // forward.
        float offset = (this.state.scrollPosition.index.getIntValue() * 500) + this.state.scrollPosition.offset.getIntValue();
        return this.state.canScrollForward() ? offset + 100 : offset;
    }

    // The viewport size is packed: width in the high 32 bits, height in the low 32 bits.
    @Override
    public final int getCrossAxisCount() {
        // Vertical layouts return the viewport height and other orientations its width.
        EpgDao epgDao = this.state;
        return (int) (epgDao.getLayoutInfo().orientation == Orientation.Vertical
                ? epgDao.getLayoutInfo().getViewportSize() & 0xFFFFFFFFL
                : epgDao.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final int getMainAxisSpacing() {
        // Gives afterPadding minus beforePadding; for paddings 16 and 24 that is 8.
        return -this.state.getLayoutInfo().beforePadding + this.state.getLayoutInfo().afterPadding;
    }

    @Override
    public final Object prefetchItem(int index, SuspendContinuation continuation) {
        // A suspended call passes the suspension marker up so the caller suspends too; any other
        // result becomes Unit.
        Object result = EpgDao.scrollToItem(this.state, index, continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
