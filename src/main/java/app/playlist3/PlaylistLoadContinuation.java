/*
 * Resumes a suspended ContentRepository.fetchAccountInfo call: invokeSuspend keeps the resumed
 * value in result, sets the sign bit of label and calls fetchAccountInfo on repository with null
 * and itself. A MovieEntity field is kept beside them.
 */
package app.playlist3;

import app.playlist.MovieEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function ContentRepository.fetchAccountInfo
 */
public final class PlaylistLoadContinuation extends ContinuationImpl {

    public MovieEntity movie;
    public Object result;
    public int label;
    public final ContentRepository repository;

    public PlaylistLoadContinuation(ContentRepository cr, ContinuationImpl continuation) {
        super(continuation);
        repository = cr;
    }

    @Override
    public final Object invokeSuspend(Object play_obj) {
        // store the result locally
        result = play_obj;
        // label 1 becomes -2147483647; only bit 31 changes.
        label |= Integer.MIN_VALUE;

        return repository.fetchAccountInfo(
                null,
                this
        );
    }
}
