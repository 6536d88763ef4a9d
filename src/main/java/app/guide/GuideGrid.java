/*
 * Captures the arguments of a GuideUi.nowLine call so it can be rerun as a two-argument
 * composable, and both variants make the same call. The stored $changed is ORed with 1 and passed
 * through x0.b_2.y, while $selected$inlined goes through unchanged as the last argument.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuideGrid implements Function2 {
    public final int variant;
    public final int $changed;
    public final long $selected;
    public final int $selected$inlined;
    public final GuideData $style;
    public final boolean $totalWidth;

    /**
     * The parameters map to fields as follows: guideData to $style, j to $selected, z to
     * $totalWidth, and defaults to $selected$inlined.
     */
    public GuideGrid(GuideData guideData, long j, boolean z, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$style = guideData;
        this.$selected = j;
        this.$totalWidth = z;
        this.$changed = changed;
        this.$selected$inlined = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                x0.q_2 composer = (x0.q_2) obj;
                ((Integer) obj2).intValue();
                GuideUi.nowLine(this.$style, this.$selected, this.$totalWidth, composer, x0.b_2.y(this.$changed | 1), this.$selected$inlined);
                return Unit.INSTANCE;
            }
            default: {
                x0.q_2 composer = (x0.q_2) obj;
                ((Integer) obj2).intValue();
                GuideUi.nowLine(this.$style, this.$selected, this.$totalWidth, composer, x0.b_2.y(this.$changed | 1), this.$selected$inlined);
                return Unit.INSTANCE;
            }
        }
    }
}
