/*
 * Resumes a suspended PlaylistRepository.syncPlaylist call: invokeSuspend keeps the value it
 * receives, sets the sign bit of label and calls syncPlaylist with 0L and itself. Fields hold a
 * playlist id and a count.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncPlaylist
 */
public final class PlaylistCountContinuation extends ContinuationImpl {
    public long playlistId;
    public long count;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public PlaylistCountContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting bit 31 keeps the low bits; label 2 becomes Integer.MIN_VALUE | 2.
        label |= Integer.MIN_VALUE;
        return repository.syncPlaylist(
                0L, this);
    }
}
