/*
 * Resumes a suspended PlaylistRepository.syncPortalPlaylist call. Its fields can hold a
 * PlaylistEntity, an M3uReader and a LinkedHashMap of categories. Each resume stores the value in
 * result, sets the sign bit of label and calls syncPortalPlaylist on this$0 with null and this
 * object.
 */
package app.playlist3;

import app.playlist.PlaylistEntity;
import app.playlist.m3u.M3uReader;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.syncPortalPlaylist.
 */
public final class CategoryMapContinuation extends ContinuationImpl {
    public PlaylistEntity playlist;
    public M3uReader reader;
    public LinkedHashMap categories;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public CategoryMapContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647: the sign bit is added and nothing else changes.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPortalPlaylist(null, this);
    }
}
