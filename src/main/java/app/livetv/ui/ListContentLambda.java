/*
 * A Function2 that stores the fourteen arguments of a PlayerControls call and passes them again,
 * in the same order, each time the composer invokes it. It reads no state of its own, so every
 * value is fixed when the lambda is built. The flags come from x0.b_2.y applied to a fixed
 * constant, not from the changed argument.
 */
package app.livetv.ui;

import aa.Unit;

import java.util.List;

import app.player.StreamState;

import app.playlist.ChannelEntity;

import app.settings.ViewMode;

import oa.Function0;
import oa.Function2;

import app.compose.applier.q_2;

public final class ListContentLambda implements Function2 {
    public final Function0 onBlur;
    public final ChannelEntity selected;
    public final List items;
    /**
     * Passed third to PlayerControls, the position that ListVisibilityContent fills with its
     * selected channel id.
     */
    public final long durationMillis;
    public final StreamState scrollDelegate;
    public final ViewMode animationState;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function0 onPress;
    public final Function0 onRelease;
    public final Function0 onFocus;
    public final Function0 onSelect;
    public final Function0 onDeselect;
    public final Function0 onCancel;

    /**
     * Each parameter goes to the field of the same role, so the field order equals the argument
     * order of PlayerControls; blur, the eleventh, ends up in onBlur.
     */
    public ListContentLambda(ChannelEntity selected, List items, long dur, StreamState delegate, ViewMode anim, Function0 show, Function0 hide, Function0 press, Function0 release, Function0 focus, Function0 blur, Function0 select, Function0 deselect, Function0 cancel, int changed) {
        this.selected = selected;
        this.items = items;
        this.durationMillis = dur;
        this.scrollDelegate = delegate;
        this.animationState = anim;
        this.onShow = show;
        this.onHide = hide;
        this.onPress = press;
        this.onRelease = release;
        this.onFocus = focus;
        this.onBlur = blur;
        this.onSelect = select;
        this.onDeselect = deselect;
        this.onCancel = cancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result = Unit.INSTANCE;
        q_2 composer = (q_2)composerArg;
        ((Integer)changedArg).getClass();
        int flags = x0.b_2.y(918552577);
        // The arguments follow constructor order exactly: onShow through onCancel fill the nine
        // callback positions of PlayerControls.
        LiveTvScreenKt.PlayerControls(this.selected, this.items, this.durationMillis, this.scrollDelegate, this.animationState, this.onShow, this.onHide, this.onPress, this.onRelease, this.onFocus, this.onBlur, this.onSelect, this.onDeselect, this.onCancel, composer, flags);
        return result;
    }
}
