/*
 * Replays a GuideUi.programmeBlock call with a programme, the guide data, a time and a click
 * callback as a two-argument composable. The variant is stored, but both branches make the same
 * call with x0.b_2.y(1), so every variant value behaves alike.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.playlist.EpgProgram;

public final class ProgrammeGrid implements Function2 {
    public final int variant;
    public final EpgProgram programme;
    public final GuideData data;
    public final long time;
    public final Function0 onClick;

    public ProgrammeGrid(EpgProgram epgProgram, GuideData guideData, long time, Function0 onClick, int i, int variant) {
        this.variant = variant;
        this.programme = epgProgram;
        this.data = guideData;
        this.time = time;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws on unboxing before either branch runs.
        x0.q_2 composer = (x0.q_2) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0: {
                int flags = x0.b_2.y(1);
                GuideUi.programmeBlock(this.programme, this.data, this.time, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = x0.b_2.y(1);
                GuideUi.programmeBlock(this.programme, this.data, this.time, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
