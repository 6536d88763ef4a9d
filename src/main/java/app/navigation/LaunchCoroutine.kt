/*
 * Runs one of three pointer-handling jobs, chosen by kind, all against the same repository and
 * session context. Kind 0 runs a PointerTask inside a child coroutine scope. Kind 1 passes in a
 * kind-0 SuspendLambdaRunner, which reports press and release to the context. Any other kind
 * builds a drag gesture task from session callbacks and handlers.
 */
package app.navigation

import android.support.v4.media.session.b_2
import app.adapters.ActionAdapter
import app.gestures.DragDefaults
import app.gestures.DragGestureTask
import app.handlers.SessionHandler
import app.input.Repository
import app.tasks.PointerTask
import app.text.TextCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class LaunchCoroutine(
    @JvmField val repository: Repository,
    @JvmField val context: SessionContext,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // coroutineScope suspends until the task and any children it launches have
                // finished.
                coroutineScope(PointerTask(repository, context, null, 1))
            }
            1 -> {
                b_2.n(repository, SuspendLambdaRunner(0, context))
            }
            else -> {
                val startCallback = SessionCallback(context, 0)
                val dragAction = SessionAction(context, 0)
                // Session actions 0 and 1 fill the drag and end slots of the gesture task.
                val endAction = SessionAction(context, 1)
                val cancelHandler = SessionHandler(4, context)
                val threshold = DragDefaults.threshold
                val onStart = ab.h(8, startCallback)
                val onDrag = ActionAdapter(2, dragAction)
                val check = TextCallback(7)
                val overSlop = pa.t_2()
                b_2.n(
                    repository,
                    DragGestureTask(check, overSlop, null, onStart, cancelHandler, endAction, onDrag, null)
                )
            }
        }
    }
}
