/*
 * Slot bookkeeping for the flow s0. a() claims a free slot (a negative) by storing flow.q and
 * lowering flow.r to it. b() frees the slot and returns flow.x for that index.
 */
package app.navigation;

public final class u0_2 extends eb.d_2 {
    public long a;
    public ab.i_2 b;

    @Override
    public final boolean a(eb.b_2 owner) {
        s0 flow = (s0) owner;
        long j = this.a;
        if (j >= 0L) {
            return false;
        }
        long index = flow.q;
        if (index < flow.r) {
            flow.r = index;
        }
        this.a = index;
        return true;
    }

    @Override
    public final ea.c_2[] b(eb.b_2 owner) {
        s0 flow = (s0) owner;
        long index = this.a;
        this.a = -1L;
        this.b = null;
        return flow.x(index);
    }
}
