/*
 * Resumes a suspended PlaylistRepository.hasAnyPlaylist call: invokeSuspend records the value,
 * sets the top bit of label and calls hasAnyPlaylist on this$0, which takes only the continuation,
 * so no other fields are needed.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.hasAnyPlaylist.
 */
public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ProgressContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set while the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasAnyPlaylist(this);
    }
}
