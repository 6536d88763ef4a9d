/*
 * Resumes a suspended ChannelImporter.importChannels call: invokeSuspend keeps the value it is
 * resumed with in result, sets the top bit of label and calls importChannels on owner again,
 * passing null and this object.
 */
package app.importer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function ChannelImporter.importChannels.
 */
public final class ChannelImportContinuation extends ContinuationImpl {
    public ChannelImporter savedImporter;
    public PlaylistImporter playlistImporter;
    public Object result;
    public int label;
    public final ChannelImporter owner;

    /**
     * The caller's continuation goes to ContinuationImpl as the completion, and owner stays fixed
     * for the object's life.
     */
    public ChannelImportContinuation(ChannelImporter channelImporter, ContinuationImpl continuation) {
        super(continuation);
        owner = channelImporter;
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and keeps the low bits, so label 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.importChannels(null, this);
    }
}
