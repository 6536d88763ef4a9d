/*
 * Couples a coroutine job to a channel. Every send and receive operation is passed straight to the
 * wrapped ChannelImpl, while the job's lifecycle sets the channel's end state. Normal completion
 * closes the channel. Cancellation closes or cancels it with the cause, whether it is requested
 * through cancel or reported through onCancelled, so the job and the channel stay in step.
 */
package channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.JobSupport;

import select.SelectClause;

import suspension.SuspendContinuation;

public final class ChannelCoroutine extends AbstractCoroutine implements CoroutineChannel, BidirectionalChannel {
    /**
     * Every delegating method goes through this one channel, so closing it here is how consumers
     * see the job end.
     */
    public final ChannelImpl _channel;

    public ChannelCoroutine(CoroutineContext coroutineContext, ChannelImpl channelImpl) {
        super(coroutineContext, true);
        this._channel = channelImpl;
    }

    @Override
    public final Object receive(Continuation continuation) {
        return this._channel.receive(continuation);
    }

    @Override
    public final SelectClause getReceiveClause() {
        return this._channel.getReceiveClause();
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Reads the job's current state through the JobSupport atomic updater, without locking, to
        // decide whether cancelling would change anything.
        Object obj = JobSupport._state$FU.get(this);
        // Nothing to do when the job has already failed or is being cancelled
        if (obj instanceof CompletedExceptionally) {
            return;
        }
        if ((obj instanceof JobSupport.Finishing) && ((JobSupport.Finishing) obj).isCancelling()) {
            return;
        }
        // A null cause is replaced by a job cancellation exception carrying this coroutine's
        // default message, so the channel and job both get a non-null cause.
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(cancellationExceptionMessage(), (Throwable) null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object tryReceive() {
        return this._channel.tryReceive();
    }

    @Override
    public final ChannelElementIterator iterator() {
        return new ChannelElementIterator(this._channel);
    }

    @Override
    public final Object receiveCatching(SuspendContinuation continuation) {
        return ChannelImpl.receiveCatchingImpl(this._channel, continuation);
    }

    @Override
    public final void onCancelled(Throwable th, boolean z) {
        // Nothing more is done if the channel accepted the cause, or if z flags the failure as
        // handled. Otherwise the error would be lost, so it is passed to the context's exception
        // handler.
        if (this._channel.closeOrCancel(th, false) || z) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(context, th);
    }

    @Override
    public final Object trySend(Object obj) {
        return this._channel.trySend(obj);
    }

    @Override
    public final void onCompleted(Object obj) {
        // A null cause marks a normal close rather than a failure.
        this._channel.close(null);
    }

    @Override
    public final Object send(Continuation continuation, Object obj) {
        return this._channel.send(continuation, obj);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The channel is cancelled first, with the flag set, so it already carries the cause when
        // the job itself starts cancelling.
        this._channel.closeOrCancel(cancellationException, true);
        cancelCoroutine(cancellationException);
    }
}
