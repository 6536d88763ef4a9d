/*
 * Immutable snapshot of player status: buffering and playing flags, error text, retry attempt and
 * video size. Fields are set only in the constructor. A changed state comes from copy$default,
 * which takes from the arguments each field whose mask bit is clear and keeps the current value
 * where the bit is set. equals, hashCode and toString cover all six fields in the same order.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackState {
    public final boolean buffering;
    public final String error;
    public final boolean playing;
    public final int retryAttempt;
    public final int videoHeight;
    public final int videoWidth;

    public PlaybackState(boolean buffering, boolean playing, String error, int retryAttempt, int videoWidth, int videoHeight) {
        this.buffering = buffering;
        this.playing = playing;
        this.error = error;
        this.retryAttempt = retryAttempt;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    // A set bit in the mask selects the default value for that field.
    public PlaybackState(int retryAttempt, int mask) {
        // Only bits 1 and 8 are read. With 63 the result is all defaults: not buffering, attempt
        // 0. With 54 both bits are clear, so buffering is true and the given attempt is kept.
        // Playing, error and video size always come out false, null and 0 here.
        this((mask & 1) == 0, false, null, (mask & 8) != 0 ? 0 : retryAttempt, 0, 0);
    }

    // A set bit in the mask keeps the current value of that field.
    public static PlaybackState copy$default(PlaybackState playbackState, boolean buffering, boolean playing, String error, int retryAttempt, int videoWidth, int videoHeight, int mask) {
        // For example, mask 50 (2+16+32) keeps playing and the video size and takes buffering,
        // error and retryAttempt from the arguments. Mask 61 replaces only playing, and 15 only
        // the width and height.
        boolean newBuffering = (mask & 1) != 0 ? playbackState.buffering : buffering;
        boolean newPlaying = (mask & 2) != 0 ? playbackState.playing : playing;
        String newError = (mask & 4) != 0 ? playbackState.error : error;
        int newRetryAttempt = (mask & 8) != 0 ? playbackState.retryAttempt : retryAttempt;
        int newVideoWidth = (mask & 16) != 0 ? playbackState.videoWidth : videoWidth;
        int newVideoHeight = (mask & 32) != 0 ? playbackState.videoHeight : videoHeight;
        return new PlaybackState(newBuffering, newPlaying, newError, newRetryAttempt, newVideoWidth, newVideoHeight);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        if (this.buffering != playbackState.buffering || this.playing != playbackState.playing) {
            return false;
        }
        // error is compared null-safely, so two states that both have no error can still be equal.
        return Intrinsics.areEqual(this.error, playbackState.error) && this.retryAttempt == playbackState.retryAttempt && this.videoWidth == playbackState.videoWidth && this.videoHeight == playbackState.videoHeight;
    }

    public final int hashCode() {
        int result = Boolean.hashCode(this.buffering) * 31 + Boolean.hashCode(this.playing);
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        result = result * 31 + Integer.hashCode(this.retryAttempt);
        result = result * 31 + Integer.hashCode(this.videoWidth);
        return result * 31 + Integer.hashCode(this.videoHeight);
    }

    public final String toString() {
        return "PlaybackState(buffering=" + this.buffering + ", playing=" + this.playing + ", error=" + this.error + ", retryAttempt=" + this.retryAttempt + ", videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ")";
    }
}
