/*
 * Resumes a suspended PlaylistRepository.syncLibrary call: invokeSuspend saves the value it is
 * resumed with, sets the top bit of label and calls syncLibrary with 0L and itself. Fields hold a
 * playlist id, a jb.a_2 lock and an index.
 */
package app.playlist3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncLibrary
 */
public final class CategoryCountContinuation extends ContinuationImpl {
    public long playlistId;
    public jb.a_2 lock;
    public int index;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CategoryCountContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The OR keeps the low bits; label 2 becomes Integer.MIN_VALUE | 2.
        label |= Integer.MIN_VALUE;
        return repository.syncLibrary(
                0L, this);
    }
}
