/*
 * Resumes a suspended PlaylistRepository.syncXtreamLive call. Its fields hold a playlist id, a
 * start time, an XtreamApi, two sets of ids, two ArrayLists and a pa.s_2 reference for each list.
 * invokeSuspend saves result, sets the top bit of label and calls syncXtreamLive on repository
 * with 0L and itself.
 */
package app.playlist3;

import app.xtream.XtreamApi;
import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncXtreamLive
 */
public final class SeriesGroupContinuation extends ContinuationImpl {
    public long playlistId;
    public long startedAt;
    public XtreamApi api;
    public Set knownIds;
    public ArrayList pending;
    /**
     * Each ArrayList is paired with its own pa.s_2 field: pendingRef beside pending, batchRef
     * beside batch.
     */
    public pa.s_2 pendingRef;
    public Set seenIds;
    public ArrayList batch;
    public pa.s_2 batchRef;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public SeriesGroupContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is added; label 2 becomes Integer.MIN_VALUE | 2.
        label |= Integer.MIN_VALUE;
        return repository.syncXtreamLive(
                0L, this);
    }
}
