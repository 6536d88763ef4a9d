/*
 * Adapts a stored action and handler into a two-argument composable call. Variant 0 forwards them
 * to GuideUi.guideScreen, and any other variant forwards them to HomeScreenKt.HomeScreen, each
 * with the composer and x0.b_2.y(1).
 */
package app.guide;

import home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int variant;
    public final Function2 action;
    public final Function1 handler;

    public DispatchContent(Function2 function2, Function1 function1, int i, int variant) {
        this.variant = variant;
        this.action = function2;
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used. The int argument is unboxed and discarded, so a null there
        // throws NullPointerException.
        x0.q_2 composer = (x0.q_2) obj;
        ((Integer) obj2).intValue();
        // Every variant other than 0, negative values included, reaches HomeScreen.
        switch (this.variant) {
            case 0: {
                int flags = x0.b_2.y(1);
                GuideUi.guideScreen(this.action, this.handler, composer, flags);
                break;
            }
            default: {
                int flags = x0.b_2.y(1);
                HomeScreenKt.HomeScreen(this.action, this.handler, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
