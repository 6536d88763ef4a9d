/*
 * Resumes a suspended PlaylistRepository.updateChannelSource call. Its fields hold a
 * ChannelEntity, the new source string, a second PlaylistRepository reference, a list of channels,
 * playlist and channel ids and an index. invokeSuspend stores result, sets the top bit of label
 * and calls updateChannelSource on repository with null and itself.
 */
package app.playlist3;

import app.playlist.ChannelEntity;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend function PlaylistRepository.updateChannelSource
 */
public final class RecentItemsContinuation extends ContinuationImpl {
    public ChannelEntity channel;
    public String newSource;
    /**
     * Kept apart from repository, which is final and set in the constructor; this one is a plain
     * mutable field.
     */
    public PlaylistRepository savedRepository;
    public List channels;
    public long playlistId;
    public long channelId;
    public int index;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public RecentItemsContinuation(PlaylistRepository playlistRepository, ContinuationImpl continuation) {
        super(continuation);
        repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only bit 31 changes; label 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        return repository.updateChannelSource(
                null, this);
    }
}
