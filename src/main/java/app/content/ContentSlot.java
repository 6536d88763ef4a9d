/*
 * Wraps a back callback and a content lambda as a two-argument function that, when called with a
 * composer, passes both to LibraryScreensKt.movieDetailsScreen and returns Unit. The type given to
 * the constructor picks the switch branch, not anything passed at call time.
 */
package app.content;

import aa.Unit;

import oa.Function0;
import oa.Function2;

public final class ContentSlot implements Function2
{
    public final int type;
    public final Function0 onBack;
    public final Function2 content;

    public ContentSlot(final Function0 onBack, final Function2 content, final int changed, final int type) {
        this.type = type;
        this.onBack = onBack;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int type = this.type;
        final x0.q_2 composer = (x0.q_2)composerArg;
        ((Integer)changedArg).getClass();
        switch (type) {
            case 0: {
                // changedArg is cast to Integer, so a non-Integer argument throws
                // ClassCastException. Its value never reaches the flags, which always come from
                // x0.b_2.y(1).
                final int flags = x0.b_2.y(1);
                LibraryScreensKt.movieDetailsScreen(this.onBack, this.content, composer, flags);
                break;
            }
            default: {
                final int flags = x0.b_2.y(1);
                LibraryScreensKt.movieDetailsScreen(this.onBack, this.content, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
