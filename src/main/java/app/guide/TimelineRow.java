/*
 * Replays GuideUi.timeLabels with the guide data, a time, a width and the shared scroll state as a
 * two-argument composable. Only the composer from invoke is used, with x0.b_2.y(1) as the flags.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r.f1_2;

public final class TimelineRow implements Function2 {
    public final GuideData data;
    public final long time;
    public final float width;
    public final f1_2 scroll;

    public TimelineRow(GuideData guideData, long time, float width, f1_2 scrollState, int i) {
        this.data = guideData;
        this.time = time;
        this.width = width;
        this.scroll = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x0.q_2 composer = (x0.q_2) obj;
        ((Integer) obj2).intValue();
        int flags = x0.b_2.y(1);
        GuideUi.timeLabels(this.data, this.time, this.width, this.scroll, composer, flags);
        return Unit.INSTANCE;
    }
}
