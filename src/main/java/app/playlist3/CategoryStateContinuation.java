/*
 * Resumes a suspended PlaylistRepository.syncEpgLocked call: invokeSuspend saves the resumed
 * value, sets the top bit of label and re-enters syncEpgLocked with 0L, false and itself. Fields
 * hold a playlist id, a force flag, a jb.a_2 lock and an index.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncEpgLocked
 */
public final class CategoryStateContinuation extends ContinuationImpl {
    public long playlistId;
    public boolean force;
    public jb.a_2 lock;
    public int index;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CategoryStateContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR keeps the low bits, so label 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        return repository.syncEpgLocked(
                0L, false, this);
    }
}
