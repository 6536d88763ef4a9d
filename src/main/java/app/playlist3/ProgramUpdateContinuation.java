/*
 * Resumes a suspended PlaylistRepository.addXtreamPlaylist call. It has room for the name, server
 * URL, username, password, an XtreamApi and the new playlist id. invokeSuspend stores result, sets
 * the sign bit of label and calls addXtreamPlaylist with five nulls and itself.
 */
package app.playlist3;

import app.xtream.XtreamApi;
import app.xtream.XtreamException;
import errors.PlaylistException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.addXtreamPlaylist.
 */
public final class ProgramUpdateContinuation extends ContinuationImpl {
    public String name;
    public String serverUrl;
    public String username;
    public String password;
    public XtreamApi api;
    public long playlistId;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ProgramUpdateContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    /**
     * PlaylistException and XtreamException are declared so that those checked exceptions from
     * addXtreamPlaylist pass straight out of the resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws PlaylistException, XtreamException {
        this.result = obj;
        // Keeps the low bits; label 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addXtreamPlaylist(null, null, null, null, null, this);
    }
}
