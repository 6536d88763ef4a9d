/*
 * Receiving side of a channel: suspending, catching, non-suspending and select-based receives,
 * iteration, and cancellation with an optional cause.
 */
package channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import select.SelectClause;

import suspension.SuspendContinuation;

public interface ReceiveChannel {
    void cancel(CancellationException cancellationException);

    ChannelElementIterator iterator();

    SelectClause getReceiveClause();

    Object receive(Continuation continuation);

    Object receiveCatching(SuspendContinuation continuation);

    Object tryReceive();
}
