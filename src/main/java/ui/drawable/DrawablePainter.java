/*
 * A Compose painter that draws an Android Drawable onto the canvas, sized to the draw area. Two
 * observable holders link the drawable to drawing: intrinsicSize reports its natural size through
 * h(), and invalidationCount, raised by the callback on each invalidation, is read inside i(). a()
 * attaches the callback, shows the drawable and starts any animation, and d() and c() undo these
 * steps in reverse. Alpha, color filter and layout direction are forwarded to the drawable.
 */
package ui.drawable;

import aa.NoWhenBranchMatchedException;
import aa.p_2;

import ac.l_2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.lambdas.LambdaGroup;

import f3.m_2;

import i2.k0_2;

import app.tracking.x_2;

import p1.e_2;

import pa.Intrinsics;

import q1.k_2;
import q1.o_2;

import app.compose.applier.e1_2;
import app.compose.applier.u1_2;

/**
 * Painter wrapper that draws Android drawable resources into Compose canvas.
 */
public final class DrawablePainter extends v1.b_2 implements u1_2 {

    public final Drawable drawable;

    /**
     * A holder whose getValue() yields the Drawable.Callback attached in a(); it is built over a
     * LambdaGroup of kind 21 bound to this painter.
     */
    public final p_2 callback;

    /**
     * Incremented on every drawable invalidation and read while drawing.
     */
    public final e1_2 invalidationCount;

    /**
     * A packed size value; it starts from the drawable's intrinsic dimensions and is refreshed by
     * DrawableCallback.invalidateDrawable.
     */
    public final e1_2 intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.f(drawable, "drawable");
        this.drawable = drawable;

        invalidationCount = x0.b_2.r(0);

        Drawable $this$drawSize = this.drawable;
        // 9205357640488583168L is the packed unspecified size
        long drawSize = ($this$drawSize.getIntrinsicWidth() >= 0 && $this$drawSize.getIntrinsicHeight() >= 0) ? x_2.c($this$drawSize.getIntrinsicWidth(), $this$drawSize.getIntrinsicHeight()) : 9205357640488583168L;
        intrinsicSize = x0.b_2.r(new e_2(drawSize));

        this.callback = aa.a_2.d(new LambdaGroup(21, this));

        Drawable $this$setBounds = this.drawable;
        // Bounds are preset only when both intrinsic dimensions are known, so 48 by 24 gives
        // bounds 0,0,48,24; i() later replaces them with the draw size.
        if ($this$setBounds.getIntrinsicWidth() >= 0 && $this$setBounds.getIntrinsicHeight() >= 0) {
            $this$setBounds.setBounds(0, 0, $this$setBounds.getIntrinsicWidth(), $this$setBounds.getIntrinsicHeight());
        }
    }

    @Override
    public final void a() {
        // The callback is attached before setVisible and start, so frames the drawable schedules
        // while starting reach the main handler.
        Drawable.Callback value = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(value);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void c() {
        // c() uses the same teardown as d().
        d();
    }

    @Override
    public final void d() {
        // Stops the animation before hiding and detaching, the reverse of the order in a().
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        // Detaching keeps later invalidate and schedule calls from reaching this painter's
        // callback.
        drawable.setCallback(null);
    }

    @Override
    public final void b(float alpha) {
        // An alpha from 0 to 1 is scaled to the drawable's 0 to 255 range, so 0.5 gives 127.5. The
        // value is then passed through ra.a_2.N and then through l_2.n with bounds 0 and 255.
        this.drawable.setAlpha(l_2.n(ra.a_2.N(alpha * 255), 0, 255));
    }

    @Override
    public final void e(k_2 colorFilter) {
        // A null filter clears any color filter on the drawable.
        this.drawable.setColorFilter(colorFilter != null ? colorFilter.a : null);
    }

    @Override
    public final void f(m_2 layoutDirection) {
        Intrinsics.f(layoutDirection, "layoutDirection");
        // Ordinal 0 maps to 0 and ordinal 1 to 1, Android's LTR and RTL layout directions; any
        // other ordinal throws.
        int ordinal = layoutDirection.ordinal();
        int i = 0;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            i = 1;
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long h() {
        return ((e_2) (this.intrinsicSize.getValue())).a;
    }

    @Override
    public final void i(k0_2 scope) {
        s1.b_2 drawContext = scope.i;
        o_2 canvas = drawContext.j.s();

        ((Number) invalidationCount.getValue()).intValue();
        // The invalidationCount value read just above is discarded; the read itself ties drawing
        // to each invalidation. Width and height are the draw size components passed through
        // ra.a_2.N.
        int width = ra.a_2.N(e_2.d(drawContext.c()));
        int height = ra.a_2.N(e_2.b(drawContext.c()));

        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        // j() is in the finally block, so it pairs with m() even when draw throws.
        try {
            canvas.m();
            drawable.draw(q1.c_2.a(canvas));
        } finally {
            canvas.j();
        }
    }
}
