/*
 * Joins a coroutine scope with the sending side of a channel in one type.
 */
package channel;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineChannel extends CoroutineScope, SendChannel {
}
