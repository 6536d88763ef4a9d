/*
 * Delays drawing a labelled, selectable click target until it is invoked with a composer. Type 0
 * calls LibraryScreensKt.selectableLabel, and any other type calls
 * SettingsComponentsKt.ActionButton. Both get the label, the selected flag and onClick, and Unit
 * is returned.
 */
package app.content;

import app.settings2.SettingsComponentsKt;

import oa.Function0;
import oa.Function2;

import aa.Unit;

public final class TitleSlot implements Function2
{
    public final int type;
    public final String label;
    public final boolean selected;
    public final Function0 onClick;

    public TitleSlot(final String label, final boolean selected, final Function0 onClick, final int changed, final int type) {
        this.type = type;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int type = this.type;
        final x0.q_2 composer = (x0.q_2)composerArg;
        ((Integer)changedArg).getClass();
        switch (type) {
            case 0: {
                // changedArg is only cast to Integer, so a non-Integer throws ClassCastException.
                // In both branches the flags come from x0.b_2.y(1).
                final int flags = x0.b_2.y(1);
                LibraryScreensKt.selectableLabel(this.label, this.selected, this.onClick, composer, flags);
                break;
            }
            default: {
                final int flags = x0.b_2.y(1);
                SettingsComponentsKt.ActionButton(this.label, this.selected, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
