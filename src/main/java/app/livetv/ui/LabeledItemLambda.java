/*
 * A Function2 that calls ChannelListItem again with the label, selection flag, accent color and
 * click handler captured at construction.
 */
package app.livetv.ui;

import aa.Unit;

import oa.Function0;
import oa.Function2;

import app.compose.applier.q_2;

/**
 * Recomposition lambda for a single channel list item.
 */
public final class LabeledItemLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    /**
     * A packed color value, passed unchanged as the third argument of ChannelListItem.
     */
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;

    public LabeledItemLambda(String label, boolean selected, long accentColor, Function0 onClick, int changedBits) {
        this.label = label;
        this.enabled = selected;
        this.color = accentColor;
        this.onClick = onClick;
        // The changed bits are kept so that invoke uses them instead of the composer's changed
        // value.
        this.changedFlags = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result = Unit.INSTANCE;
        q_2 composer = (q_2)composerArg;
        ((Integer)changedArg).getClass();
        // The stored bits, with the low bit forced on (6 becomes 7), go through x0.b_2.y; the
        // incoming changed argument is only unboxed.
        int flags = x0.b_2.y(changedFlags | 1);
        LiveTvScreenKt.ChannelListItem(this.label, this.enabled, this.color, this.onClick, composer, flags);
        return result;
    }
}
