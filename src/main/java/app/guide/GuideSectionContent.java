/*
 * Holds the arguments for one of three composable calls, with the constructor used fixing the
 * variant. The GuideData constructor sets 0 and calls GuideUi.timelineRow, the ChannelEntity one
 * sets 1 and calls LiveTvScreenKt.ProgramInfo, and the List one sets 2 and calls
 * LiveTvScreenKt.ChannelList. invoke casts the untyped fields primary, secondary and extra back to
 * each variant's types, so those casts line up only for objects built through these constructors.
 */
package app.guide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import livetv.LiveTvScreenKt;

import playlist.ChannelEntity;

public final class GuideSectionContent implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final long time;
    public final Object extra;

    public GuideSectionContent(GuideData guideData, long j, Function1 function1, Function2 function2, int i) {
        this.variant = 0;
        this.primary = guideData;
        this.time = j;
        this.secondary = function1;
        this.extra = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                x0.q_2 composer = (x0.q_2) obj;
                ((Integer) obj2).intValue();
                // Variant 0 alone passes x0.b_2.y(3073) rather than y(1).
                int flags = x0.b_2.y(3073);
                GuideUi.timelineRow((GuideData) this.primary, this.time, (Function1) this.secondary, (Function2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                x0.q_2 composer = (x0.q_2) obj;
                ((Integer) obj2).intValue();
                int flags = x0.b_2.y(1);
                LiveTvScreenKt.ProgramInfo((ChannelEntity) this.primary, (List) this.secondary, this.time, (j1.r_2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                x0.q_2 composer = (x0.q_2) obj;
                ((Integer) obj2).intValue();
                int flags = x0.b_2.y(1);
                // extra is cast to Long and can be null, because the constructor stores its Long
                // argument as given.
                LiveTvScreenKt.ChannelList((List) this.primary, (Long) this.extra, this.time, (Function1) this.secondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public GuideSectionContent(List list, Long l, long j, Function1 function1, int i) {
        this.variant = 2;
        this.primary = list;
        this.extra = l;
        this.time = j;
        this.secondary = function1;
    }

    public GuideSectionContent(ChannelEntity channelEntity, List list, long j, j1.r_2 modifier, int i) {
        this.variant = 1;
        this.primary = channelEntity;
        this.secondary = list;
        this.time = j;
        this.extra = modifier;
    }
}
