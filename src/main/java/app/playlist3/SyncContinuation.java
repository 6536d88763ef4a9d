/*
 * Resumes a suspended PlaylistRepository.addM3uPlaylist call: invokeSuspend records the value,
 * sets the sign bit of label and calls addM3uPlaylist on this$0 with four nulls and itself. A
 * playlist id field is kept beside result and label.
 */
package app.playlist3;

import app.xtream.XtreamException;
import errors.PlaylistException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.addM3uPlaylist.
 */
public final class SyncContinuation extends ContinuationImpl {
    public long playlistId;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public SyncContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    /**
     * The throws clause lets PlaylistException and XtreamException from addM3uPlaylist pass out of
     * the resume unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws PlaylistException, XtreamException {
        this.result = obj;
        // The OR keeps the low bits and turns on bit 31.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addM3uPlaylist(null, null, null, null, this);
    }
}
