/*
 * Works like a runner that also carries a CoroutineContext. The first invokeSuspend call starts
 * the block with completion and this runner, after rethrowing any failure passed in. The second
 * call hands its value or failure straight out.
 */
package app.coroutines

import ea.Continuation
import ea.CoroutineContext
import ga.ContinuationImpl
import oa.Function2

class CoroutineBlockRunnerWithContext(
    parentCompletion: Continuation<*>,
    context: CoroutineContext,
    val block: Function2<Continuation<*>, Continuation<*>, *>,
    val completion: Continuation<Any?>
) : ContinuationImpl(parentCompletion as Continuation<Any?>, context) {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return block.invoke(completion, this)
            }

            1 -> {
                label = 2
                // Label 2 is set before this, so any third call reaches the throwing branch.
                return result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
