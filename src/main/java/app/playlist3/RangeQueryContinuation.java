/*
 * Resumes a suspended PlaylistRepository.refreshIfStale call: invokeSuspend stores result, sets
 * the sign bit of label and calls refreshIfStale on this$0 with 0L, 0L and itself. Fields hold a
 * playlist id and a maximum age.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.refreshIfStale.
 */
public final class RangeQueryContinuation extends ContinuationImpl {
    public long playlistId;
    public long maxAge;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;


    public RangeQueryContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {

        super(continuation);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshIfStale(
            0L, 0L, this
        );
    }
}
