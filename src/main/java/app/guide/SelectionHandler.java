/*
 * Forwards a selected channel id, together with the current category selection, to a two-argument
 * handler. Variant 0 takes a ChannelWithNow, uses its id, and substitutes DefaultCategory.INSTANCE
 * when the selection state is null. Variants 1 and above take a Long id directly and pass the
 * selection as it is, null included.
 */
package app.guide;

import app.playlist3.CategorySelection;
import category.DefaultCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.playlist.ChannelWithNow;

import app.compose.applier.n2_2;

public final class SelectionHandler implements Function1 {
    public final int variant;
    public final Function2 handler;
    public final n2_2 selection;

    public SelectionHandler(Function2 function2, n2_2 state, int variant) {
        this.variant = variant;
        this.handler = function2;
        this.selection = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                ChannelWithNow ch1 = (ChannelWithNow) value;
                Intrinsics.checkNotNullParameter(ch1, "it");
                // The boxed id is forwarded as it is, null included.
                Long l = ch1.id;
                CategorySelection categorySelection = (CategorySelection) this.selection.getValue();
                if (categorySelection == null) {
                    categorySelection = DefaultCategory.INSTANCE;
                }
                this.handler.invoke(l, categorySelection);
                return Unit.INSTANCE;
            case 1:
                Long l2 = (Long) value;
                // Unlike variant 0, a null selection reaches the handler unchanged here.
                this.handler.invoke(l2, (CategorySelection) this.selection.getValue());
                return Unit.INSTANCE;
            default:
                Long l3 = (Long) value;
                this.handler.invoke(l3, (CategorySelection) this.selection.getValue());
                return Unit.INSTANCE;
        }
    }
}
