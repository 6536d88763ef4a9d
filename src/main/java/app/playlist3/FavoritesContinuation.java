/*
 * Resumes a suspended PlaylistRepository.refreshIfChanged call: invokeSuspend records the resumed
 * value, sets the sign bit of label and calls refreshIfChanged on this$0 with 0L and itself.
 * Fields hold a playlist id and a PagedResult.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import paging.PagedResult;

/**
 * Continuation for the suspend function PlaylistRepository.refreshIfChanged.
 */
public final class FavoritesContinuation extends ContinuationImpl {
    public long playlistId;
    public PagedResult page;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public FavoritesContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the low bits, e.g. 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshIfChanged(0L, this);
    }
}
