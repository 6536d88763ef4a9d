/*
 * A zero-argument callback, bound to a PlaybackViewModel and a b1_2 counter, that performs one of
 * two actions by kind and then raises the counter by one through setSelectedIndex. Kind 0 hands a
 * SuspendBlock of kind 17 over the view model to ab.z_2.w. Any other kind toggles the player
 * through its TrackSelector.
 */
package app.livetv.ui;

import aa.Unit;

import androidx.lifecycle.i0_2;

import app.dispatch.SuspendBlock;
import app.player.TrackSelector;

import app.background.p0_2;

import oa.Function0;

import w4.g0_2;

import app.compose.applier.b1_2;

public final class DelayedScrollAction implements Function0 {
    public final b1_2 counter;
    public final int kind;
    public final PlaybackViewModel scrollState;

    public DelayedScrollAction(PlaybackViewModel viewModel, b1_2 counterState, int kind) {
        this.kind = kind;
        this.scrollState = viewModel;
        this.counter = counterState;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                PlaybackViewModel viewModel = this.scrollState;
                ab.z_2.w(i0_2.i(viewModel), null, null, new SuspendBlock(17, null, viewModel), 3);
                b1_2 counterState = this.counter;
                // Both branches end the same way: the counter's current g() value plus one is
                // written back, so 4 becomes 5.
                LiveTvScreenKt.setSelectedIndex(counterState.g() + 1, counterState);
                break;
            }
            default: {
                // The player is read twice into two differently typed locals. If r() holds, F() is
                // called; otherwise reload() is called when b() equals 1, and y() for any other
                // value.
                TrackSelector controller = this.scrollState.playerController;
                p0_2 currentPlayer = controller.player;
                g0_2 exoPlayer = controller.player;
                if (currentPlayer.r()) {
                    exoPlayer.F();
                } else if (exoPlayer.b() == 1) {
                    controller.reload();
                } else {
                    exoPlayer.y();
                }
                b1_2 counterState = this.counter;
                LiveTvScreenKt.setSelectedIndex(counterState.g() + 1, counterState);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
