/*
 * Adapts a cancellable continuation to the Waiter type, passing each cancellation registration,
 * with its segment and index, straight to the wrapped continuation.
 */
package channel;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class ForwardingSink implements Waiter {
    public final CancellableContinuationImpl delegate;

    public ForwardingSink(CancellableContinuationImpl continuation) {
        this.delegate = continuation;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }
}
