/*
 * Content callback: given a q_2 composer, it calls ChannelOps.renderContent with the stored
 * modifier, label, enabled flag, duration and onChange, plus the composer, a recomputed changed
 * value and stateFlags, then returns Unit.
 */
package app.compose.ui;

import channels.ChannelOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.applier.q_2;

public final class TransitionObserver implements Function2 {
    public final w1.f_2 modifier;
    public final String label;
    public final boolean enabled;
    public final long duration;
    public final Function0 onChange;
    public final int changedFlags;
    public final int stateFlags;

    public TransitionObserver(w1.f_2 modifier, String label, boolean enabled, long duration, Function0 onChange, int changedFlags, int stateFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.duration = duration;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // changedFlags is ORed with 1 before x0.b_2.y converts it, so the value given to y always
        // has its lowest bit set.
        int changed = x0.b_2.y(this.changedFlags | 1);
        ChannelOps.renderContent(this.modifier, this.label, this.enabled, this.duration, this.onChange, composer, changed, this.stateFlags);
        return Unit.INSTANCE;
    }
}
