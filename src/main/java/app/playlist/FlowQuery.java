/*
 * Extends g_2 with an a() that calls d_2.k0 with the source's database, true, false and a
 * RowQueryCallable built with 2 for kind 0 or 3 for any other kind.
 */
package app.playlist;

import a2.d_2;
import ea.c_2;
import app.tracking.a0_2;
import app.tracking.u;
import n7.g_2;

public final class FlowQuery extends g_2 {
    public final int kind$0;
    public final FlowSource source;

    public FlowQuery(a0_2 tracking, FlowSource flowSource, u database, String[] tables, int kind) {
        super(tracking, database, tables);
        this.kind$0 = kind;
        // a() uses this source's database, not the constructor's database argument.
        this.source = flowSource;
    }

    @Override // n7.g_2
    public final Object a(a0_2 tracking, c_2 continuation) {
        switch (this.kind$0) {
            case 0:
                return d_2.k0(continuation, this.source.database, new RowQueryCallable(tracking, 2), true, false);
            default:
                return d_2.k0(continuation, this.source.database, new RowQueryCallable(tracking, 3), true, false);
        }
    }
}
