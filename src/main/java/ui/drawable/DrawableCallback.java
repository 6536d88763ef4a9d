/*
 * A Drawable.Callback that feeds invalidations of a DrawablePainter's drawable back into the
 * painter's state and runs scheduled work on the shared main-thread Handler from
 * MainHandlerHolder. An invalidation raises the painter's invalidationCount and recomputes its
 * intrinsicSize. Scheduling and unscheduling post or remove Runnables on that handler.
 */
package ui.drawable;

import aa.h;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.tracking.x_2;

import p1.e_2;

import pa.Intrinsics;

/**
 * Callback that forwards drawable invalidation back to the painter and schedules work on the main handler.
 */
public final class DrawableCallback implements Drawable.Callback {

    public final DrawablePainter painter;

    public DrawableCallback(DrawablePainter painter) {
        this.painter = painter;
    }

    @Override
    public final void invalidateDrawable(Drawable d) {
        Intrinsics.f(d, "d");
        DrawablePainter drawablePainter = this.painter;
        // Raises the counter by one, so 3 becomes 4, and the read in the painter's draw sees a new
        // value.
        drawablePainter.invalidationCount.setValue(((Number) drawablePainter.invalidationCount.getValue()).intValue() + 1);

        Drawable $this$drawSize = drawablePainter.drawable;
        // 9205357640488583168L is the packed unspecified size
        long drawSize = ($this$drawSize.getIntrinsicWidth() >= 0 && $this$drawSize.getIntrinsicHeight() >= 0) ? x_2.c($this$drawSize.getIntrinsicWidth(), $this$drawSize.getIntrinsicHeight()) : 9205357640488583168L;
        // The size is recomputed on each invalidation, so a change in intrinsic size reaches the
        // painter; a negative width or height such as -1 gives the unspecified value.
        drawablePainter.intrinsicSize.setValue(new e_2(drawSize));
    }

    @Override
    public final void scheduleDrawable(Drawable d, Runnable what, long when) {
        Intrinsics.f(d, "d");
        Intrinsics.f(what, "what");
        Handler handler2 = (Handler) ((h) MainHandlerHolder.mainHandler).getValue();
        // when is measured in SystemClock.uptimeMillis time, the clock that Handler.postAtTime
        // expects.
        handler2.postAtTime(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable d, Runnable what) {
        Intrinsics.f(d, "d");
        Intrinsics.f(what, "what");
        Handler handler2 = (Handler) ((h) MainHandlerHolder.mainHandler).getValue();
        // Removes every pending post of this Runnable from the handler; the drawable argument is
        // not used to filter them.
        handler2.removeCallbacks(what);
    }
}
