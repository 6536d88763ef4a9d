/*
 * Sending side of a channel, with a suspending send and a non-suspending trySend.
 */
package channel;

import kotlin.coroutines.Continuation;

public interface SendChannel {
    Object send(Continuation continuation, Object obj);

    Object trySend(Object obj);
}
