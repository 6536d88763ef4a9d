/*
 * Resumes a suspended PlaylistRepository.syncXtreamAccount call. It keeps a PlaylistEntity, an
 * XtreamApi, an XtreamAccount and a list of rows between suspensions. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label and calls syncXtreamAccount on this$0 with
 * null and itself.
 */
package app.playlist3;

import app.playlist.PlaylistEntity;
import app.xtream.XtreamAccount;
import app.xtream.XtreamApi;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncXtreamAccount.
 */
public final class SearchRowsContinuation extends ContinuationImpl {
    public PlaylistEntity playlist;
    public XtreamApi api;
    public XtreamAccount account;
    public List rows;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public SearchRowsContinuation(PlaylistRepository playlistenrtyRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistenrtyRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the low bits are untouched, e.g. 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncXtreamAccount(null, this);
    }
}
