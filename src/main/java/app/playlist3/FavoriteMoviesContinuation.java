/*
 * Resumes a suspended PlaylistRepository.syncEpg call. Its fields hold a playlist id, three long
 * timestamps, a force flag, the playlist, a list of entries, a HashSet, pa.s_2 and pa.q_2
 * references and an iterator. invokeSuspend sets result, flags label's sign bit and calls syncEpg
 * with 0L, false and itself.
 */
package app.playlist3;

import app.playlist.PlaylistEntity;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncEpg
 */
public final class FavoriteMoviesContinuation extends ContinuationImpl {
    public long playlistId;
    public long startedAt;
    public long from;
    public long to;
    public boolean force;
    public PlaylistEntity playlist;
    public List entries;
    public HashSet seen;
    public pa.s_2 entryRef;
    public pa.q_2 countRef;
    /**
     * The iterator is kept as a field so the walk over a collection can continue after a resume.
     */
    public Iterator iterator;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public FavoriteMoviesContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only bit 31 changes; label 1 turns into -2147483647.
        label |= Integer.MIN_VALUE;
        return repository.syncEpg(
                0L, false, this);
    }
}
