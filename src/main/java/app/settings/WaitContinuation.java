/*
 * Suspension state for owner.W: on resume it stores the result, marks the label's top bit and
 * calls W again with itself so the suspended call can continue.
 */
package app.settings;

import ga.ContinuationImpl;

import o0.k_2;

public final class WaitContinuation extends ContinuationImpl {

    public final k_2 owner;

    public Object result;
    public int label;

    public WaitContinuation(k_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.W(this);
    }
}
