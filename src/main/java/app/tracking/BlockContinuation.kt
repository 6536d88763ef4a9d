package app.tracking

import app.continuation.TrackingEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that runs [body] in the calling scope. The block fails when the scope's context carries no
 * [TransactionElement].
 */
public fun <R> runInTransaction(body: suspend () -> R): suspend CoroutineScope.() -> R = {
  if (coroutineContext[TransactionElement] == null) {
    // The check runs when the returned block is invoked, not when runInTransaction is called, so
    // the caller's scope is what counts.
    error("Expected a TransactionElement in the CoroutineContext but none was found.")
  }
  body()
}

/**
 * Returns a block that ignores the [TrackingEvent] it is given and runs [suspendBlock].
 */
internal fun <R> runTrackingEvent(suspendBlock: suspend () -> R): suspend (TrackingEvent) -> R = {
  suspendBlock()
}
