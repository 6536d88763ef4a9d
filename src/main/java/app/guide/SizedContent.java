/*
 * Replays GuideUi.emptyState with a stored size and click callback as a two-argument composable,
 * passing the composer and x0.b_2.y(1).
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final float size;
    public final Function0 onClick;

    public SizedContent(float size, Function0 onClick, int i) {
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x0.q_2 composer = (x0.q_2) obj;
        ((Integer) obj2).intValue();
        int flags = x0.b_2.y(1);
        GuideUi.emptyState(this.size, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
