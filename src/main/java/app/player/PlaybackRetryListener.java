package app.player;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlaybackRetryListener implements Player.Listener {
    public int attempts;
    public final ExoPlayer player;

    public int trend;
    public int lastItemIndex = -1;

    public PlaybackRetryListener(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Without a known direction, or after 8 skips since playback last started, the error is
        // left to other listeners.
        if (this.trend == 0 || this.attempts >= 8) {
            return;
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer.getMediaItemCount() < 2) {
            return;
        }
        // Playing again resets the counter, so the limit of 8 applies per stretch of failures.
        this.attempts++;
        // Move on to the neighbouring item in the direction of the last seek.
        if (this.trend > 0) {
            exoPlayer.seekToNextMediaItem();
        } else {
            exoPlayer.seekToPreviousMediaItem();
        }
        exoPlayer.prepare();
        exoPlayer.play();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.attempts = 0;
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        int currentIndex = this.player.getCurrentMediaItemIndex();
        int direction = 0;
        // A seek takes the direction from the index change, so moving from 4 to 3 gives -1. A
        // playlist change clears it, and other reasons keep the previous trend.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) {
            direction = reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED ? this.trend : 0;
        } else {
            int previous = this.lastItemIndex;
            if (previous >= 0) {
                direction = Integer.signum(currentIndex - previous);
            }
        }
        this.trend = direction;
        this.lastItemIndex = currentIndex;
    }
}
