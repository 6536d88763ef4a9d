/*
 * Resumes a suspended ItemProvider.load call: invokeSuspend sets result, sets the top bit of label
 * and calls load on this$0 with 0L and itself. Fields hold a playlist id, a since timestamp, a
 * ChunkedTrackWriter and an index.
 */
package app.playlist3;

import app.playlist.ChunkedTrackWriter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import provider.ItemProvider;

/**
 * Continuation for the suspend function ItemProvider.load.
 */
public final class ItemLookupContinuation extends ContinuationImpl {
    public long playlistId;
    public long since;
    public ChunkedTrackWriter writer;
    public int index;
    public Object result;
    public int label;
    public final ItemProvider this$0;

    public ItemLookupContinuation(ItemProvider itemProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = itemProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647; the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(0L, this);
    }
}
