/*
 * Gives a continuation waiting on q its failure cause by reading q's state: the non-null root
 * cause of a k1_2 state first, then the a field of a q_2 state, and otherwise parent.H().
 */
package app.continuation;

public final class AwaitContinuation extends i_2 {
    public final l1_2 q;

    public AwaitContinuation(ea.c_2 delegate, l1_2 job) {
        super(1, delegate);
        this.q = job;
    }

    @Override
    public final String B() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable s(l1_2 parent) {
        l1_2 owner = this.q;
        owner.getClass();
        Object state = l1_2.i.get(owner);
        if (state instanceof k1_2) {
            Throwable rootCause = ((k1_2) state).c();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof q_2) {
            return ((q_2) state).a;
        }
        return parent.H();
    }
}
