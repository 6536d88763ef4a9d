/*
 * When l runs, it tries to hand completion to the next child after o, and it completes the parent
 * itself only when no child accepts.
 */
package app.continuation;

public final class j1_2 extends h1_2 {
    public final l1_2 m;
    public final k1_2 n;
    public final m_2 o;
    public final Object p;

    public j1_2(l1_2 parent, k1_2 state, m_2 child, Object proposedUpdate) {
        this.m = parent;
        this.n = state;
        this.o = child;
        this.p = proposedUpdate;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void l(Throwable cause) {
        m_2 child = this.o;
        m_2 nextChild = l1_2.Z(child);
        l1_2 parent = this.m;
        k1_2 state = this.n;
        Object proposedUpdate = this.p;
        // Hand over to the next child; when none takes it, complete the parent
        if (nextChild == null || !parent.k0(state, nextChild, proposedUpdate)) {
            // Calls e on state.i with a new fb.i_2(2) and 2, then searches from o once more. Only
            // if that retry also finds no accepting child does the parent complete with the result
            // of G.
            state.i.e(new fb.i_2(2), 2);
            m_2 retryChild = l1_2.Z(child);
            if (retryChild == null || !parent.k0(state, retryChild, proposedUpdate)) {
                parent.q(parent.G(state, proposedUpdate));
            }
        }
    }
}
