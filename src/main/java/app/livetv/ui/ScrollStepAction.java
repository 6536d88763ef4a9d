/*
 * A callback that moves the view model by one channel: kind 0 calls switchChannel(-1) and any
 * other kind calls switchChannel(1).
 */
package app.livetv.ui;

import aa.Unit;

import oa.Function0;

public final class ScrollStepAction implements Function0 {
    public final PlaybackViewModel scrollState;
    public final int kind;

    public ScrollStepAction(PlaybackViewModel viewModel, int kind) {
        this.kind = kind;
        this.scrollState = viewModel;
    }

    @Override
    public final Object invoke() {
        // ListVisibilityContent builds kinds 0 and 1 as its previous and next callbacks.
        switch(this.kind) {
            case 0:
                this.scrollState.switchChannel(-1);
                break;
            default:
                this.scrollState.switchChannel(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
