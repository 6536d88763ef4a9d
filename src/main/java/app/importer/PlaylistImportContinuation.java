/*
 * Resumes a suspended PlaylistImporter.importPlaylist call. Beyond the fields of
 * LiveImportContinuation it also has room for an ImportSource. On resume invokeSuspend stores the
 * value, sets the sign bit of label and re-enters the function.
 */
package app.importer;

import fetch.FetchContext;
import fetch.FetchStep;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import progress.ImportProgress;
import progress.ImportStep;
import source.ImportSource;

/**
 * Continuation for the suspend function PlaylistImporter.importPlaylist.
 */
public final class PlaylistImportContinuation extends ContinuationImpl {
    public PlaylistImporter savedImporter;
    public ImportSource source;
    public ImportProgress progress;
    public FetchContext fetchContext;
    public Object item;
    public FetchStep fetchStep;
    public ImportStep step;
    public int index;
    public Object result;
    public int label;
    public final PlaylistImporter owner;

    /**
     * owner is fixed here and is the importer passed back on each resume.
     */
    public PlaylistImportContinuation(PlaylistImporter importer, ContinuationImpl continuation) {
        super(continuation);
        owner = importer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, for example 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        // importPlaylist is static, so owner goes in as the first argument, then six nulls and
        // this continuation.
        return PlaylistImporter.importPlaylist(owner, null, null, null, null, null, null, this);
    }
}
