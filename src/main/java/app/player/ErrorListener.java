package app.player;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorListener implements Player.Listener {
    public final StreamPlayer player;

    public ErrorListener(StreamPlayer streamPlayer) {
        this.player = streamPlayer;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        final StreamPlayer streamPlayer = this.player;
        final MutableStateFlow<PlaybackState> mutableState = streamPlayer.state;
        final ExoPlayer exoPlayer = streamPlayer.player;
        Log.w("VireoPlayer", "Playback error ".concat(error.getErrorCodeName()), error);
        int code = error.errorCode;
        // This code reloads in place without using a retry attempt.
        if (code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            exoPlayer.seekToDefaultPosition();
            exoPlayer.prepare();
            return;
        }
        // The switch to HLS happens only once per player. After that, a malformed container falls
        // through to the retry path and an unsupported one to an error message.
        if (!streamPlayer.useHls && (code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED || code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED)) {
            streamPlayer.useHls = true;
            streamPlayer.loadStream();
            return;
        }
        // Retry these errors up to five times, waiting 1 s doubled per attempt, at most 15 s.
        switch (code) {
            case PlaybackException.ERROR_CODE_UNSPECIFIED:
            case PlaybackException.ERROR_CODE_TIMEOUT:
            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED:
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED:
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED:
                if (streamPlayer.retryAttempt < 5) {
                    streamPlayer.retryAttempt++;
                    // Attempts 1 to 5 wait 1000, 2000, 4000, 8000 and 15000 ms; the last would be
                    // 16000 without the cap.
                    long delayMs = Math.min(1000L << (streamPlayer.retryAttempt - 1), 15000L);
                    int attempt = streamPlayer.retryAttempt;
                    PlaybackState playbackState = mutableState.getValue();
                    // Mask 50 keeps playing and the video size, sets buffering, clears the error
                    // and shows the attempt number.
                    mutableState.setValue(PlaybackState.copy$default(playbackState, true, false, null, attempt, 0, 0, 50));
                    streamPlayer.handler.postDelayed(streamPlayer::loadStream, delayMs);
                    return;
                }
                break;
            default:
                break;
        }
        PlaybackState playbackState = mutableState.getValue();
        // A failed and a timed-out connection share a message, as do an unsupported container and
        // an unsupported format. Any other code gets the generic text with the error name.
        String message = code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ? code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ? code != PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ? code != PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ? code != PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ? code != PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ? "Playback failed (" + error.getErrorCodeName() + ")." : "This stream format isn't supported on this device." : "The video decoder couldn't start." : "This stream format isn't supported on this device." : "The provider refused this stream (it may be offline or your connection limit reached)." : "Can't reach the stream. Check your connection." : "Can't reach the stream. Check your connection.";
        // Mask 58 keeps playing, the attempt number and the video size. The counter on the player
        // is not reset here.
        mutableState.setValue(PlaybackState.copy$default(playbackState, false, false, message, 0, 0, 0, 58));
    }

    @Override
    public final void onPlaybackStateChanged(int playerState) {
        StreamPlayer streamPlayer = this.player;
        final MutableStateFlow<PlaybackState> mutableState = streamPlayer.state;
        PlaybackState playbackState = mutableState.getValue();
        boolean buffering = playerState == Player.STATE_BUFFERING;
        String error = null;
        // Only the ready state clears a shown error; every other state carries it over.
        if (playerState != Player.STATE_READY) {
            error = mutableState.getValue().error;
        }
        mutableState.setValue(PlaybackState.copy$default(playbackState, buffering, false, error, 0, 0, 0, 58));
        if (playerState == Player.STATE_READY) {
            // Reaching the ready state restores the full budget of five retries for the next failure.
            streamPlayer.retryAttempt = 0;
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MutableStateFlow<PlaybackState> mutableState = this.player.state;
        // Mask 61 changes only the playing flag.
        mutableState.setValue(PlaybackState.copy$default(mutableState.getValue(), false, isPlaying, null, 0, 0, 0, 61));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        MutableStateFlow<PlaybackState> mutableState = this.player.state;
        // Mask 15 changes only the video width and height.
        mutableState.setValue(PlaybackState.copy$default(mutableState.getValue(), false, false, null, 0, videoSize.width, videoSize.height, 15));
    }
}
