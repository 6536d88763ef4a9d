/*
 * Turns remote-control key-downs on the live TV screen into channel switches, playback toggles or
 * changes to two w0_2 flags. Every key-down first raises the counter by one. After that, nothing
 * more happens while either the busy flag or the handled flag is true. It returns true when it
 * consumes a key, and false for key-ups, blocked keys and unlisted key codes, so the caller can
 * pass those on.
 */
package app.livetv.ui;

import android.view.KeyEvent;

import app.player.TrackSelector;

import app.background.p0_2;

import oa.Function1;

import pa.Intrinsics;

import w4.g0_2;

import app.compose.applier.b1_2;
import app.compose.applier.w0_2;

/**
 * Handles key-down events: channel switching, play/pause and focus flags.
 */
public final class KeyEventHandler implements Function1 {
    /**
     * The view model that receives channel switches and holds the player controller.
     */
    public final PlaybackViewModel scrollState;
    public final b1_2 counter;
    /**
     * Set by the confirm-type keys; while it is true, no key is consumed.
     */
    public final w0_2 busy;
    /**
     * Set by left or right; while it is true, no key is consumed. Neither flag is cleared in this
     * class.
     */
    public final w0_2 handled;

    public KeyEventHandler(PlaybackViewModel scrollState, b1_2 counter, w0_2 busy, w0_2 handledState) {
        this.scrollState = scrollState;
        this.counter = counter;
        this.busy = busy;
        this.handled = handledState;
    }

    @Override
    public final Object invoke(Object keyEventArg) {
        KeyEvent event = ((a2.c_2)keyEventArg).a;
        Intrinsics.f(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-e$0");
        if (a2.d_2.g0(event) != 2) { // only key-down events are handled
            return false;
        } else {
            // The counter is raised before the flag checks, so it also goes up for key-downs that
            // end up returning false.
            b1_2 counterState = this.counter;
            LiveTvScreenKt.setSelectedIndex(counterState.g() + 1, counterState);
            w0_2 busyState = this.busy;
            if ((Boolean)busyState.getValue()) {
                return false;
            } else {
                w0_2 handledState = this.handled;
                if ((Boolean)handledState.getValue()) {
                    return false;
                } else {
                    // the Android key code sits in the upper 32 bits of the packed key
                    long key = android.support.v4.media.session.b_2.b(event.getKeyCode());
                    switch((int)(key >> 32)) {
                        // 19 and 20 are Android's DPAD_UP and DPAD_DOWN: up steps to the previous
                        // channel (-1) and down to the next (+1).
                        case 19:
                            this.scrollState.switchChannel(-1);
                            break;
                        case 20:
                            this.scrollState.switchChannel(1);
                            break;
                        // DPAD_LEFT and DPAD_RIGHT only raise the handled flag.
                        case 21:
                        case 22:
                            handledState.setValue(true);
                            break;
                        // DPAD_CENTER, ENTER, MENU and INFO raise the busy flag.
                        case 23:
                        case 66:
                        case 82:
                        case 165:
                            busyState.setValue(true);
                            break;
                        // MEDIA_PLAY_PAUSE uses the same three-way toggle as DelayedScrollAction:
                        // F() when r() holds, reload() when b() is 1, and y() otherwise.
                        case 85:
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
                            break;
                        // CHANNEL_UP and CHANNEL_DOWN mirror DPAD up and down, so 166 also moves
                        // to the previous channel.
                        case 166:
                            this.scrollState.switchChannel(-1);
                            break;
                        case 167:
                            this.scrollState.switchChannel(1);
                            break;
                        // Unlisted keys are not consumed, although the counter has already been
                        // raised.
                        default:
                            return false;
                    }
                    return true;
                }
            }
        }
    }
}
