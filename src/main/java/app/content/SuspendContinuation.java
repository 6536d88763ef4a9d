/*
 * Continuation used by CoroutineWork.run. On each resume it stores the incoming result, marks
 * label with the sign bit, and calls run again, passing itself as the continuation.
 */
package app.content;

import app.coroutine.CoroutineWork;
import ea.Continuation;
import ga.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final CoroutineWork work;
    
    public SuspendContinuation(final CoroutineWork work, final Continuation completion) {
        super(completion);
        this.work = work;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        // The continuation passes itself, so run can read result and label, which are kept in this
        // object between resumes.
        return this.work.run(null, this);
    }
}
