/*
 * Resumes a suspended PlaylistRepository.syncChannels call. It holds a playlist id, force and
 * includeAdult flags, a boxed last sync time, a jb.a_2 lock, the playlist, an index and a count.
 * invokeSuspend saves result, sets label's sign bit and calls syncChannels with 0L, false, false,
 * null and itself.
 */
package app.playlist3;

import app.playlist.PlaylistEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncChannels
 */
public final class SearchContinuation extends ContinuationImpl {
    public long playlistId;
    public boolean force;
    public boolean includeAdult;
    /**
     * Boxed so that null can stand apart from any real time value.
     */
    public Long lastSync;
    public jb.a_2 lock;
    public PlaylistEntity playlist;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public SearchContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The low bits stay, so label 2 becomes Integer.MIN_VALUE | 2.
        label |= Integer.MIN_VALUE;
        return repository.syncChannels(0L, false, false, null, this);
    }
}
