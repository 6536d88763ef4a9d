/*
 * Chooses what to show in the $this$FlowRow scope. When showPlaceholder is true, content is shown.
 * Otherwise content2 is shown, or nothing if it is null. Both non-placeholder paths open a group
 * with composer.V, and the p(false) call closes it.
 */
package app.content;

import oa.Function2;
import oa.Function3;

import pa.Intrinsics;

import aa.Unit;

public final class PlaceholderSlot implements Function3
{
    public final boolean showPlaceholder;
    public final f1.e_2 content;
    public final Function2 content2;

    public PlaceholderSlot(final boolean showPlaceholder, final f1.e_2 content, final Function2 content2) {
        this.showPlaceholder = showPlaceholder;
        this.content = content;
        this.content2 = content2;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final x.j0_2 flowRowScope = (x.j0_2)receiver;
        final x0.q_2 composer = (x0.q_2)composerArg;
        final int changed = (Integer)changedArg;
        final Integer zero = 0;
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            if (this.showPlaceholder) {
                composer.V(-1268901339);
                // The placeholder content and content2 are both invoked with 0 as their changed
                // value.
                this.content.invoke(composer, zero);
            }
            else {
                composer.V(-681214949);
                final Function2 content2 = this.content2;
                // A null content2 still opens a group with its own key. That way the p(false) at
                // the end of this branch always has a matching V call.
                if (content2 == null) {
                    composer.V(-681214950);
                }
                else {
                    composer.V(-1268900665);
                    content2.invoke(composer, zero);
                }
                composer.p(false);
            }
            // This call pairs with the outer V, which is either -1268901339 or -681214949
            // depending on showPlaceholder.
            composer.p(false);
        }
        else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
