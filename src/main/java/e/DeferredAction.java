/*
 * A no-argument action whose kind picks one of three effects. Kind 0 stores flag on a
 * StateBoundCallback and then runs its listener. Kind 1 sends unit into the field state's channel,
 * but only when flag is set. Any other kind builds a timeout report that names a reader or writer
 * connection and dumps both pools, then handles the resulting SQLException according to the pool's
 * mode.
 */
package e;

import aa.b0_2;

import android.database.SQLException;

import d.y_2;

import app.flow.l0_2;
import app.flow.s0;

public final class DeferredAction implements oa.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Shortcut constructor that always selects kind 1 for a field state.
     */
    public DeferredAction(boolean flag, o0.b_2 target) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                {
                    // The target must be a StateBoundCallback. Its a field takes flag first, and
                    // then its c listener, if one is set, runs.
                    y_2 callback = (StateBoundCallback) this.target;
                    callback.a = this.flag;
                    pa.h listener = callback.c;
                    if (listener != null) {
                        ((oa.a_2) listener).b();
                    }
                    return b0_2.a;
                }
            case 1:
                {
                    o0.b_2 fieldState = (o0.b_2) this.target;
                    b0_2 unit = b0_2.a;
                    if (this.flag) {
                        l0_2 channel = fieldState.i();
                        // With no channel the action does nothing beyond returning unit.
                        if (channel != null) {
                            ((s0) channel).m(unit);
                        }
                    }
                    return unit;
                }
            default:
                {
                    m7.e_2 pool = (m7.e_2) this.target;
                    // flag true names a reader connection and false a writer; the report always
                    // lists the writer pool before the reader pool.
                    String str = this.flag ? "reader" : "writer";
                    StringBuilder sb = new StringBuilder();
                    sb.append("Timed out attempting to acquire a " + str + " connection.");
                    sb.append('\n');
                    sb.append('\n');
                    sb.append("Writer pool:");
                    sb.append('\n');
                    pool.j.d(sb);
                    sb.append("Reader pool:");
                    sb.append('\n');
                    pool.i.d(sb);
                    String message = sb.toString();
                    try {
                        // The catch handles an SQLException raised from C. Mode 1 rethrows it,
                        // mode 2 prints its stack trace, and any other mode drops it and returns
                        // unit.
                        m9.g_2.C(message, 5);
                        throw null;
                    } catch (SQLException e) {
                        int mode = pool.o;
                        if (mode == 1) {
                            throw e;
                        }
                        if (mode == 2) {
                            e.printStackTrace();
                        }
                        return b0_2.a;
                    }
                }
        }
    }
}
