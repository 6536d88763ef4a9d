/*
 * Keeps every argument of one LibraryScreensKt.posterTitleSection call and repeats that call, with
 * the same inputs, each time it is invoked with a composer. Only the composer comes from the call
 * site. changedArg is cast to Integer but its value is not used, and Unit is returned.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import aa.Unit;

import oa.Function0;
import oa.Function2;

public final class MediaItemContent implements Function2
{
    public final String title;
    public final String posterUrl;
    public final String backdropUrl;
    public final Function0 onBack;
    public final ArrayList tags;
    public final Double rating;
    public final String infoText;
    public final List infoItems;
    public final boolean infoEnabled;
    public final Function2 extraContent;
    public final f1.e_2 actions;
    /**
     * changed and defaults are the caller's bit masks. They are read only when the call is
     * repeated: changed gets bit 1 set and then goes through x0.b_2.y, and defaults is passed on
     * as is.
     */
    public final int changed;
    public final int defaults;

    public MediaItemContent(final String title, final String posterUrl, final String backdropUrl, final Function0 onBack, final ArrayList tags, final Double rating, final String infoText, final List infoItems, final boolean infoEnabled, final Function2 extraContent, final f1.e_2 actions, final int changed, final int defaults) {
        this.title = title;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.onBack = onBack;
        this.tags = tags;
        this.rating = rating;
        this.infoText = infoText;
        this.infoItems = infoItems;
        this.infoEnabled = infoEnabled;
        this.extraContent = extraContent;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final x0.q_2 composer = (x0.q_2)composerArg;
        ((Integer)changedArg).getClass();
        // Setting bit 1 before x0.b_2.y turns a stored 0 into 1 and a stored 6 into 7. A value
        // that already has bit 1 set stays the same.
        final int flags = x0.b_2.y(this.changed | 1);
        LibraryScreensKt.posterTitleSection(this.title, this.posterUrl, this.backdropUrl, this.onBack, this.tags, this.rating, this.infoText, this.infoItems, this.infoEnabled, this.extraContent, this.actions, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
