/*
 * Content for an AnimatedVisibility block that renders PlayerControls from the current
 * player-screen state. Each call reads five w0_2 states. It then builds or reuses eight Function0
 * callbacks through the composer's K() and g0 cache. Finally it passes the outer content and those
 * callbacks to PlayerControls. Callbacks that capture the view model are rebuilt when composer.h
 * reports that it changed; callbacks that capture only state holders are built once and reused.
 */
package app.livetv.ui;

import aa.Unit;

import java.util.List;

import o.u;

import oa.Function0;
import oa.Function3;

import app.dispatch.FlagTask;
import app.dispatch.SwitchTask;

import app.player.StreamState;
import app.playlist.ChannelEntity;
import app.settings.ViewMode;

import pa.Intrinsics;

import app.compose.applier.b1_2;
import app.compose.applier.n2_2;
import app.compose.applier.q_2;
import app.compose.applier.w0_2;

/**
 * AnimatedVisibility content that shows the player controls.
 */
public final class ListVisibilityContent implements Function3 {

    /**
     * The outer Function0; it is passed in the first callback position of PlayerControls, ahead of
     * the eight callbacks built here.
     */
    public final Function0 content;
    public final PlaybackViewModel scrollState;
    /**
     * Holds the ChannelEntity passed first to PlayerControls.
     */
    public final w0_2 items;
    /**
     * Holds the channel List passed second.
     */
    public final n2_2 durationMillis;
    /**
     * Holds a Number that is read as the long passed third, named selectedChannelId locally.
     */
    public final n2_2 timeoutMillis;
    /**
     * Holds the StreamState passed fourth.
     */
    public final w0_2 focusedIndex;
    /**
     * Holds the ViewMode passed fifth; SwitchTask kind 19 also receives this holder.
     */
    public final w0_2 visibility;
    /**
     * The counter that DelayedScrollAction and SwitchTask raise.
     */
    public final b1_2 counter;
    /**
     * Shared by the two FlagTask callbacks, kinds 17 and 18.
     */
    public final w0_2 hasFocus;
    /**
     * ResetFlagsAction kind 0 sets this to true and then lastKey to false.
     */
    public final w0_2 keyRepeat;
    public final w0_2 lastKey;

    public ListVisibilityContent(Function0 content, PlaybackViewModel scrollState, w0_2 items, w0_2 durationMillis, w0_2 timeoutMillis,
                                           w0_2 focusedIndex, w0_2 visibility, b1_2 counter, w0_2 hasFocus, w0_2 keyRepeat,
                                           w0_2 lastKey) {
        this.content = content;
        this.scrollState = scrollState;
        this.items = items;
        this.durationMillis = durationMillis;
        this.timeoutMillis = timeoutMillis;
        this.focusedIndex = focusedIndex;
        this.visibility = visibility;
        this.counter = counter;
        this.hasFocus = hasFocus;
        this.keyRepeat = keyRepeat;
        this.lastKey = lastKey;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u $this$AnimatedVisibility = (u) scopeArg;
        q_2 composer = (q_2) composerArg;
        ((Integer) changedArg).getClass();
        // A null check only; the AnimatedVisibility scope is not read after this.
        Intrinsics.f($this$AnimatedVisibility, "$this$AnimatedVisibility");
        ChannelEntity playingChannel = (ChannelEntity) items.getValue();
        List channels = (List) durationMillis.getValue();
        long selectedChannelId = ((Number) timeoutMillis.getValue()).longValue();
        StreamState selectedIndex = (StreamState) focusedIndex.getValue();
        ViewMode settings = (ViewMode) visibility.getValue();
        // The callback is replaced when the view model changed or when the slot still holds the
        // x0.m_2.a sentinel; the new instance is stored back with g0.
        boolean changedVisit = composer.h(this.scrollState);
        Object block1 = composer.K();
        if (changedVisit || block1 == x0.m_2.a) {
            block1 = new DelayedScrollAction(this.scrollState, this.counter, 0);
            composer.g0(block1);
        }

        Function0 onShow = (Function0) block1;
        // There is no change check here: SwitchTask captures only state holders, so the first
        // cached instance is kept on later calls.
        Object block2 = composer.K();
        if (block2 == x0.m_2.a) {
            block2 = new SwitchTask(19, this.visibility, this.counter);
            composer.g0(block2);
        }

        Function0 onHide = (Function0) block2;
        // The same FlagTask class over hasFocus is used with kinds 17 and 18, and each gets its
        // own cache slot.
        Object block3 = composer.K();
        if (block3 == x0.m_2.a) {
            block3 = new FlagTask(this.hasFocus, 17);
            composer.g0(block3);
        }

        Function0 onPress = (Function0) block3;
        Object block4 = composer.K();
        if (block4 == x0.m_2.a) {
            block4 = new FlagTask(this.hasFocus, 18);
            composer.g0(block4);
        }

        Function0 onRelease = (Function0) block4;
        // onFocus, when invoked, sets keyRepeat to true and then lastKey to false.
        Object block5 = composer.K();
        if (block5 == x0.m_2.a) {
            block5 = new ResetFlagsAction(this.keyRepeat, this.lastKey, 0);
            composer.g0(block5);
        }

        Function0 onFocus = (Function0) block5;
        // The previous (-1) and next (+1) channel steps; like onShow, they are rebuilt when the
        // view model changes.
        boolean changedFlags = composer.h(this.scrollState);
        Object blurOrPrev = composer.K();
        if (changedFlags || blurOrPrev == x0.m_2.a) {
            blurOrPrev = new ScrollStepAction(this.scrollState, 0);
            composer.g0(blurOrPrev);
        }

        Function0 onBlur = (Function0) blurOrPrev;
        boolean changedBlur = composer.h(this.scrollState);
        Object selectOrNext = composer.K();
        if (changedBlur || selectOrNext == x0.m_2.a) {
            selectOrNext = new ScrollStepAction(this.scrollState, 1);
            composer.g0(selectOrNext);
        }

        Function0 onSelect = (Function0) selectOrNext;
        // DelayedScrollAction kind 1 toggles playback and raises the counter.
        boolean changedSelect = composer.h(this.scrollState);
        Object deselectOrClose = composer.K();
        if (changedSelect || deselectOrClose == x0.m_2.a) {
            deselectOrClose = new DelayedScrollAction(this.scrollState, this.counter, 1);
            composer.g0(deselectOrClose);
        }

        Function0 onDeselect = (Function0) deselectOrClose;
        // content takes the first callback position, so the locals onShow through onDeselect fill
        // positions two to nine; the flags constant is passed as is.
        LiveTvScreenKt.PlayerControls(playingChannel, channels, selectedChannelId, selectedIndex, settings, this.content, onShow, onHide, onPress, onRelease, onFocus, onBlur, onSelect, onDeselect, composer, 918552576);
        return Unit.INSTANCE;
    }
}
