/*
 * Resumes a suspended PlaylistImporter.importEpg call: invokeSuspend stores the incoming value in
 * result, sets the sign bit of label and calls importEpg on this$0 with null and this
 * continuation.
 */
package app.importer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistImporter.importEpg.
 */
public final class EpgImportContinuation extends ContinuationImpl {
    public PlaylistImporter savedImporter;
    public ChannelImporter channelImporter;
    public Object result;
    public int label;
    public final PlaylistImporter this$0;

    /**
     * this$0 is the importer whose importEpg is re-entered on every resume; the given continuation
     * is passed up as the completion.
     */
    public EpgImportContinuation(PlaylistImporter playlistImporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; a label of 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importEpg(null, this);
    }
}
