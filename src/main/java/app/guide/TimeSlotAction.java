/*
 * Click action for one program cell. It captures a program, a time, a channel and two callbacks,
 * and on invoke fires one callback depending on whether the program spans that time.
 */
package app.guide;

import aa.Unit;

import oa.Function0;
import oa.Function1;
import oa.Function2;

import app.playlist.ChannelWithNow;
import app.playlist.EpgProgram;

public final class TimeSlotAction implements Function0 {

    public final EpgProgram slot;
    /**
     * Fixed at construction, so the decision in invoke uses this value until a new action is built
     * with a newer time.
     */
    public final long time;
    public final Function1 onInside;
    /**
     * Despite its name, this holds the ChannelWithNow passed to both callbacks.
     */
    public final ChannelWithNow program;
    public final Function2 onOutside;

    public TimeSlotAction(EpgProgram epgProgram, long time, Function1 onInside, ChannelWithNow channelWithNow, Function2 onOutside) {
        this.slot = epgProgram;
        this.time = time;
        this.onInside = onInside;
        this.program = channelWithNow;
        this.onOutside = onOutside;
    }

    @Override
    public final Object invoke() {

        EpgProgram epgProgram = this.slot;
        long start = epgProgram.startTime;
        long now = this.time;
        ChannelWithNow channelWithNow = this.program;
        // A program airing right now selects the channel; others go to the program callback
        if (start <= now && epgProgram.endTime > now) {
            this.onInside.invoke(channelWithNow);
        } else {
            this.onOutside.invoke(channelWithNow, epgProgram);
        }
        return Unit.INSTANCE;
    }
}
