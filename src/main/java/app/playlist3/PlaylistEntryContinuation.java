/*
 * Resumes a suspended ContentRepository.toggleFavorite call: invokeSuspend stores result, sets the
 * top bit of label and calls toggleFavorite on this$0 with 0L, two nulls and itself. Fields hold a
 * playlist id, a kind string and an item key.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function ContentRepository.toggleFavorite.
 */
public final class PlaylistEntryContinuation extends ContinuationImpl {
    public long playlistId;
    public String kind;
    public String itemKey;
    public Object result;
    public int label;
    public final ContentRepository this$0;

    public PlaylistEntryContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low 31 bits and turns on bit 31.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggleFavorite(0L, null, null, this);
    }
}
