/*
 * Runs a dispatched continuation as a scheduler task. run() unwraps the delegate
 * DispatchedContinuation, installs its thread-context elements and takes the pending state from
 * the subclass. It then resumes the wrapped continuation with a cancellation, an exception or a
 * success value, and restores the thread context afterwards. Subclasses supply getDelegate and
 * takeState, and may override exceptionOf, getSuccessfulResult and onCancellation to change how a
 * state is read. A DispatchException is routed to the context's exception handler, and any other
 * throwable is wrapped as an internal error.
 */
package app.continuation

import internals.DispatchedContinuation
import internals.ThreadContext
import scheduling.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T>(

    @JvmField var resumeMode: Int

) : Task(0L, false)
{
    abstract fun getDelegate(): Continuation<T>

    abstract fun takeState(): Any?

    open fun onCancellation(cause: CancellationException?) { Unit }

    /**
     * A CompletedExceptionally state yields its cause. Any other state, including null, counts as
     * success.
     */
    open fun exceptionOf(state: Any?): Throwable?

    {
        if (state is CompletedExceptionally)
        {
            return state.cause
        }

        return null
    }

    open fun getSuccessfulResult(state: Any?): Any?

    {
        return state
    }

    /**
     * Wraps the throwable in CoroutinesInternalError and hands it to the delegate context's
     * exception handler instead of rethrowing, so run lets no such error escape.
     */
    fun handleFatalException(

        exception: Throwable

    )

    {
        CoroutineHelpers.handleCoroutineException(

            getDelegate().context,

            CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +

                    "Please read KDoc to 'handleFatalException' method and report this incident " +

                    "to maintainers", exception)
        )
    }

    override fun run()

    {
        try
        {
            @Suppress("UNCHECKED_CAST")
            val delegate = getDelegate() as DispatchedContinuation<T>

            val continuation = delegate.continuation

            val countOrElement = delegate.countOrElement

            val threadContext = continuation.context

            // Installs the context's thread-local elements and keeps the previous values in
            // oldValue so the finally block can put them back.
            val oldValue = ThreadContext.updateThreadContext(threadContext, countOrElement)

            var job: Job? = null

            // An undispatched completion is looked up only when elements were actually installed,
            // because only then is there something for it to restore.
            val undispatchedCompletion = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS)
            {
                CoroutineHelpers.updateUndispatchedCompletion(continuation, threadContext, oldValue)
            }
            else
            {
                null
            }

            try
            {
                val context = continuation.context

                // takeState is called once per run, so the state it hands over is consumed here.
                val state = takeState()

                val exception = exceptionOf(state)

                // Resume modes 1 and 2 check the job for cancellation before resuming.
                if (exception == null && (resumeMode == 1 || resumeMode == 2))
                {
                    job = context[Job]
                }

                // An inactive job wins over the taken state: onCancellation sees the job's
                // cancellation exception first, and then the continuation is resumed with it as a
                // failure.
                if (job != null && !job.isActive)
                {
                    val cause = job.getCancellationException()

                    onCancellation(cause)

                    continuation.resumeWith(Result.failure(cause))
                }

                else if (exception != null)
                {
                    continuation.resumeWith(Result.failure(exception))
                }

                else
                {
                    // The unchecked cast trusts getSuccessfulResult to return a value of type T.
                    @Suppress("UNCHECKED_CAST")
                    continuation.resumeWith(Result.success(getSuccessfulResult(state) as T))
                }
            }

            finally
            {
                // Restoring is skipped only when an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext())
                {
                    ThreadContext.restoreThreadContext(threadContext, oldValue)
                }
            }
        }

        catch (e: DispatchException)
        {
            // The DispatchException itself is not reported; only its cause goes to the handler.
            CoroutineHelpers.handleCoroutineException(getDelegate().context, e.cause)
        }

        catch (e: Throwable)
        {
            handleFatalException(e)
        }
    }
}
