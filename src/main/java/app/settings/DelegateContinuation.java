/*
 * Holds the suspension state of a call to source.p: on resume it keeps the result, sets the
 * label's top bit and re-enters p with itself, passing null as the first argument.
 */
package app.settings;

import app.coroutine.t_2;

import ea.Continuation;

import ga.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {

    public final t_2 source;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return source.p(null, this);
    }

    public DelegateContinuation(t_2 source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }
}
