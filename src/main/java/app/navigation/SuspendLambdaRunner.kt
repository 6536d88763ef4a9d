/*
 * Holds three suspend loops chosen by kind. Kind 0 waits for a press and reports press and release
 * to a SessionContext. Kind 1 reruns a pointer-input block for as long as the stored coroutine
 * context is active. Any other kind drains an ElementSource into an AlphaSlideAnimation. The
 * target field carries the object each loop needs, and its type must match the kind or the cast
 * throws.
 */
package app.navigation

import android.support.v4.media.session.b_2
import app.animation.AlphaSlideAnimation
import app.gestures.TapGestures
import app.input.ItemComparator
import app.input.PointerChange
import app.input.PointerEventBatch
import app.input.PointerEventReader
import app.input.PointerPass
import app.sequence.ElementSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

class SuspendLambdaRunner(@JvmField val kind: Int, @JvmField val target: Any?) : suspend (Any?) -> Unit {

    @JvmField
    var context: CoroutineContext? = null

    constructor(context: CoroutineContext, block: suspend (PointerEventReader) -> Unit) : this(1, block) {
        this.context = context
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Reports the first press, then waits until that pointer is no longer pressed.
                val handler = target as SessionContext
                val reader = receiver as PointerEventReader
                val down = TapGestures.awaitDown(reader, 2) as PointerChange
                val uptime = down.uptime
                handler.onDown()
                while (true) {
                    // Each batch is scanned for the first pointer's id still pressed. The loop
                    // ends at the first batch where that pointer is released or absent.
                    val event = reader.awaitEvent(PointerPass.Main) as PointerEventBatch
                    val changes = event.changes
                    var stillPressed = false
                    for (index in 0 until changes.size) {
                        val change = changes[index] as PointerChange
                        if (ItemComparator.same(change.id, down.id) && change.pressed) {
                            stillPressed = true
                            break
                        }
                    }
                    if (!stillPressed) {
                        handler.onUp()
                        return
                    }
                }
            }
            1 -> {
                // Repeats the block while active, waiting for all pointers to lift after each run.
                val activeContext = context as CoroutineContext
                val reader = receiver as PointerEventReader
                @Suppress("UNCHECKED_CAST")
                val block = target as suspend (PointerEventReader) -> Unit
                while (activeContext.isActive) {
                    try {
                        block(reader)
                        b_2.m(reader, PointerPass.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the outer context is still active came from inside
                        // the block, so it is absorbed and the loop runs the block again.
                        // Otherwise it propagates.
                        if (!activeContext.isActive) {
                            throw e
                        }
                        b_2.m(reader, PointerPass.Final)
                    }
                }
            }
            else -> {
                // Emits elements from the source until it runs out.
                val source = target as ElementSource
                val sink = receiver as AlphaSlideAnimation
                while (true) {
                    // A null from nextOrNull ends the loop, so a null element is never emitted.
                    val next = source.nextOrNull() ?: break
                    sink.emit(next)
                }
            }
        }
    }
}
