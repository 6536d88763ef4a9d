/*
 * Supplies the content of one lazy-list item that shows a horizontal row of search results. The
 * row holds movies when kind is 0 and series for any other kind. The content lambda for the row is
 * kept in the composer's remembered slot and rebuilt only when the state or click handler changes.
 * When the composer reports that nothing changed, the whole call is skipped.
 */
package app.search;

import aa.Unit;

import pa.Intrinsics;

import app.compose.applier.m_2;
import app.compose.applier.n2_2;
import app.compose.applier.q_2;

public final class ActionButtonItem implements oa.f_2 {
    /**
     * Picks the row type, and the kind passed to LazyRowContent is flipped: 0 here gives
     * LazyRowContent kind 1 (movies), and any other value gives kind 0 (series).
     */
    public final int kind;
    public final n2_2 state;
    public final oa.c_2 onClick;

    public ActionButtonItem(n2_2 state, oa.c_2 onClick, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        final int kind = this.kind;
        z.c_2 item = (z.c_2) obj;
        q_2 composer = (q_2) obj2;
        int intValue = ((Number) obj3).intValue();

        switch (kind) {
            case 0: {
                Intrinsics.f(item, "$this$item");
                // Bit 0 of the flags forces a run, and (flags & 17) == 16 means no input changed;
                // otherwise Q() skips the group and the earlier output is reused.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    x.u0_2 padding = androidx.compose.foundation.layout.a_2.a(16, 0.0f, 2);
                    x.f_2 arrangement = x.h.g(12);
                    boolean stateChanged = composer.f(this.state);
                    oa.c_2 onClick = this.onClick;
                    // Uses a non-short-circuit OR so that f() is called on both the state and the
                    // handler, which keeps the composer's comparison slots in step on every pass.
                    boolean changed = stateChanged | composer.f(onClick);
                    Object content = composer.K();
                    // Builds a new row lambda when an input changed or when the slot still holds
                    // the empty sentinel m_2.a on first composition, then stores it with g0 for
                    // later passes.
                    if (changed || content == m_2.a) {
                        content = new LazyRowContent(this.state, onClick, 1);
                        composer.g0(content);
                    }
                    z.b_2.b(null, null, padding, arrangement, null, null, false, null, (oa.c_2) content, composer, 24960, 491);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            default: {
                Intrinsics.f(item, "$this$item");
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    x.u0_2 padding = androidx.compose.foundation.layout.a_2.a(16, 0.0f, 2);
                    x.f_2 arrangement = x.h.g(12);
                    boolean stateChanged = composer.f(this.state);
                    oa.c_2 onClick = this.onClick;
                    boolean changed = stateChanged | composer.f(onClick);
                    Object content = composer.K();
                    if (changed || content == m_2.a) {
                        // Any kind other than 0 lands here and builds the series row,
                        // LazyRowContent kind 0.
                        content = new LazyRowContent(this.state, onClick, 0);
                        composer.g0(content);
                    }
                    z.b_2.b(null, null, padding, arrangement, null, null, false, null, (oa.c_2) content, composer, 24960, 491);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
        }
    }
}
