/*
 * Continuation for a suspending call on invoker. On resume it stores the result, sets the sign bit
 * of label and calls invoker.p again with this object.
 */
package app.iptv.ui;

import app.coroutine.t_2;

import ea.Continuation;

public final class SuspendContinuation extends ga.c_2 {
    public final t_2 invoker;
    public Object result;
    public int label;

    public SuspendContinuation(t_2 invoker, Continuation continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.p(null, this);
    }
}
