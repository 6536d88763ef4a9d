/*
 * Resumes a suspended PlaylistRepository.refreshPlaylists call. It keeps lists of playlists and
 * refreshed items, a map of entries, two iterators, a last id and an index, so nested iteration
 * can pick up where it stopped. invokeSuspend saves result, flags label and calls refreshPlaylists
 * with null and itself.
 */
package app.playlist3;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.refreshPlaylists.
 */
public final class GroupSearchContinuation extends ContinuationImpl {
    public List playlists;
    public Map entries;
    public List refreshed;
    public Iterator playlistIterator;
    public Iterator entryIterator;
    /**
     * A boxed Long, so it can be null as well as hold an id.
     */
    public Long lastId;
    public int index;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public GroupSearchContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets bit 31 and keeps the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshPlaylists(null, this);
    }
}
