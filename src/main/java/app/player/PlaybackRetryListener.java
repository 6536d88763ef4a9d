package app.player;

import o4.i0_2;
import o4.r0;
import o4.w0_2;

import pa.j_2;

import w4.g0_2;

public final class PlaybackRetryListener implements w0_2 {
    public int attempts;
    public final g0_2 player;

    public int trend;
    public int lastPosition = -1;

    public PlaybackRetryListener(g0_2 player) {
        this.player = player;
    }

    @Override // o4.w0_2
    public final void F(r0 error) {
        j_2.f(error, "error");
        // Without a known direction, or after 8 skips since playback last started, the error is
        // left to other listeners.
        if (this.trend == 0 || this.attempts >= 8) {
            return;
        }
        g0_2 exoPlayer = this.player;
        if (exoPlayer.e0() < 2) {
            return;
        }
        // Playing again resets the counter, so the limit of 8 applies per stretch of failures.
        this.attempts++;
        // Move on to the neighbouring item in the direction of the last seek.
        if (this.trend > 0) {
            exoPlayer.p0();
        } else {
            exoPlayer.r0();
        }
        exoPlayer.d();
        exoPlayer.y();
    }

    @Override // o4.w0_2
    public final void V(boolean isPlaying) {
        if (isPlaying) {
            this.attempts = 0;
        }
    }

    @Override // o4.w0_2
    public final void j(i0_2 mediaItem, int reason) {
        int currentIndex = this.player.B();
        int direction = 0;
        // Reason 2 takes the direction from the index change, so moving from 4 to 3 gives -1.
        // Reason 3 clears it, and other reasons keep the previous trend.
        if (reason != 2) {
            direction = reason != 3 ? this.trend : 0;
        } else {
            int previous = this.lastPosition;
            if (previous >= 0) {
                direction = Integer.signum(currentIndex - previous);
            }
        }
        this.trend = direction;
        this.lastPosition = currentIndex;
    }
}
