/*
 * Resumes a suspended PlaylistImporter.importLive call. Its fields have room for the importer,
 * progress, fetch context, current item, fetch and import steps and a loop index. invokeSuspend
 * writes only result and label, then calls importLive on owner with five nulls and itself.
 */
package app.importer;

import fetch.FetchContext;
import fetch.FetchStep;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import progress.ImportProgress;
import progress.ImportStep;

/**
 * Continuation for the suspend function PlaylistImporter.importLive.
 */
public final class LiveImportContinuation extends ContinuationImpl {
    public PlaylistImporter savedImporter;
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
     * The continuation argument becomes the completion of this one; owner is the importer resumed
     * each time.
     */
    public LiveImportContinuation(PlaylistImporter importer, ContinuationImpl continuation) {
        super(continuation);
        owner = importer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 leaves the low 31 bits intact, so 3 turns into -2147483645.
        label |= Integer.MIN_VALUE;
        return owner.importLive(
                null, null, null, null, null, this);
    }
}
