/*
 * Wraps a callback and a ChannelWithNow into a no-argument action, so a click handler can be built
 * once with its channel and fired later. The variant fixed at construction decides what the
 * callback receives: the whole channel object or only its channelId. PlaylistItemContent builds it
 * with variant 0 for the channel cell and variant 1 for the no-programs cell.
 */
package app.guide;

import aa.Unit;

import oa.Function0;
import oa.Function1;

import app.playlist.ChannelWithNow;

public final class ChannelAction implements Function0 {

    /**
     * Chooses the argument shape in invoke: 0, 1 and 6 pass the ChannelWithNow itself, and every
     * other value passes its channelId.
     */
    public final int variant;

    public final Function1 action;
    public final ChannelWithNow item;

    public ChannelAction(Function1 action, ChannelWithNow channelWithNow, int variant) {
        this.variant = variant;
        this.action = action;
        this.item = channelWithNow;
    }

    @Override
    public final Object invoke() {

        // No variant throws here, and an unknown value such as 42 falls to default, acting like 2
        // to 5, 7 and 8 by passing channelId. The callback's own return value is dropped, and
        // Unit.INSTANCE is returned in every branch.
        switch (this.variant) {
            case 0:
            this.action.invoke(this.item);
            return Unit.INSTANCE;
            case 1:
            this.action.invoke(this.item);
            return Unit.INSTANCE;
            case 2:
            ChannelWithNow channelWithNow = this.item;
            this.action.invoke(channelWithNow.channelId);
            return Unit.INSTANCE;
            case 3:
            ChannelWithNow channelWithNow2 = this.item;
            this.action.invoke(channelWithNow2.channelId);
            return Unit.INSTANCE;
            case 4:
            ChannelWithNow channelWithNow3 = this.item;
            this.action.invoke(channelWithNow3.channelId);
            return Unit.INSTANCE;
            case 5:
            ChannelWithNow channelWithNow4 = this.item;
            this.action.invoke(channelWithNow4.channelId);
            return Unit.INSTANCE;
            case 6:
            this.action.invoke(this.item);
            return Unit.INSTANCE;
            case 7:
            ChannelWithNow channelWithNow5 = this.item;
            this.action.invoke(channelWithNow5.channelId);
            return Unit.INSTANCE;
            case 8:
            ChannelWithNow channelWithNow6 = this.item;
            this.action.invoke(channelWithNow6.channelId);
            return Unit.INSTANCE;
            default:
            ChannelWithNow channelWithNow7 = this.item;
            this.action.invoke(channelWithNow7.channelId);
            return Unit.INSTANCE;
        }
    }
}
