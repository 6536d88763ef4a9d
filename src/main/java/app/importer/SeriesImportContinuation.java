/*
 * Resumes a suspended PlaylistImporter.importSeries call. It holds a fetch context, an item, an
 * entry and four pa.u references beside result and label. invokeSuspend records the resumed value,
 * sets the top bit of label and calls the static importSeries again.
 */
package app.importer;

import fetch.FetchContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistImporter.importSeries.
 */
public final class SeriesImportContinuation extends ContinuationImpl {
    public PlaylistImporter savedImporter;
    public FetchContext fetchContext;
    public Object item;
    public Object entry;
    /**
     * Four separate pa.u fields, typed alike, kept under the names seriesRef, seasonRef,
     * episodeRef and errorRef.
     */
    public pa.u seriesRef;
    public pa.u seasonRef;
    public pa.u episodeRef;
    public pa.u errorRef;
    public Object result;
    public int label;
    public final PlaylistImporter owner;

    public SeriesImportContinuation(PlaylistImporter importer, ContinuationImpl continuation) {
        super(continuation);
        owner = importer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // owner is passed explicitly because importSeries is static; four nulls and this
        // continuation follow.
        return PlaylistImporter.importSeries(this.owner, null, null, null, null, this);
    }
}
