/*
 * Replays a GuideUi.programmeCard call for one channel with its width, selected flag and click
 * callback, passing the composer and x0.b_2.y(1). The int argument of invoke is unboxed and
 * dropped.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.playlist.ChannelWithNow;

public final class ProgrammeCell implements Function2 {
    public final ChannelWithNow channel;
    public final float width;
    public final boolean selected;
    public final Function0 onClick;

    public ProgrammeCell(ChannelWithNow channelWithNow, float width, boolean selected, Function0 onClick, int i) {
        this.channel = channelWithNow;
        this.width = width;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x0.q_2 composer = (x0.q_2) obj;
        ((Integer) obj2).intValue();
        int flags = x0.b_2.y(1);
        GuideUi.programmeCard(this.channel, this.width, this.selected, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
