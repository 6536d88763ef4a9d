/*
 * Fills the list scope passed to invoke with item entries in a fixed order: a back-button item, a
 * header item, and an optional actions item. Every value is stored at construction and passed on
 * unchanged to the item renderers. The actionsInline flag decides whether actions are drawn inside
 * the header or as their own item after it.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import oa.Function0;
import oa.Function1;
import oa.Function2;

import pa.Intrinsics;

import aa.Unit;

import y9.AppColors;

public final class DetailsListContent implements Function1
{
    public final boolean actionsInline;
    public final Function0 onBack;
    public final boolean wide;
    public final String title;
    public final String infoText;
    public final boolean infoEnabled;
    public final List infoItems;
    public final Double rating;
    public final ArrayList tags;
    public final AppColors colors;
    public final f1.e_2 actions;
    public final Function2 extraContent;
    public final String posterUrl;

    public DetailsListContent(final boolean actionsInline, final Function0 onBack, final boolean wide, final String title, final String infoText, final boolean infoEnabled, final List infoItems, final Double rating, final ArrayList tags, final AppColors colors, final f1.e_2 actions, final Function2 extraContent, final String posterUrl) {
        this.actionsInline = actionsInline;
        this.onBack = onBack;
        this.wide = wide;
        this.title = title;
        this.infoText = infoText;
        this.infoEnabled = infoEnabled;
        this.infoItems = infoItems;
        this.rating = rating;
        this.tags = tags;
        this.colors = colors;
        this.actions = actions;
        this.extraContent = extraContent;
        this.posterUrl = posterUrl;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final z.g_2 lazyListScope = (z.g_2)receiver;
        // A null receiver throws here before any item is added. The receiver is named as the
        // $this$LazyColumn scope.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // ItemRenderer with type 0 takes the branch that draws the back button, and it uses onBack
        // as the click action.
        final ItemRenderer backButton = new ItemRenderer(0, this.onBack);
        z.g_2.n(lazyListScope, new f1.e_2(660738520, backButton, true));
        final boolean actionsInline = this.actionsInline;
        final f1.e_2 actions = this.actions;
        // The header receives both actionsInline and actions so that it can place the actions
        // itself when they are inline.
        final EpisodeItemContent header = new EpisodeItemContent(this.wide, this.title, this.infoText, this.infoEnabled, this.infoItems, this.rating, this.tags, this.colors, actionsInline, actions, this.extraContent, this.posterUrl);
        z.g_2.n(lazyListScope, new f1.e_2(971752641, header, true));
        // Actions get their own item when they are not shown inline
        if (!actionsInline) {
            final ab.h actionsItem = new ab.h(5, actions);
            z.g_2.n(lazyListScope, new f1.e_2(795574813, actionsItem, true));
        }
        return Unit.INSTANCE;
    }
}
