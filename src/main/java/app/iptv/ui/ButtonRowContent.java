/*
 * Holds the arguments of one PlaylistScreensKt.PlaylistSummaryRow call, so that invoking this
 * object with a composer draws the row again with the same source, flags and callbacks.
 */
package app.iptv.ui;

import aa.Unit;

import data.PlaylistEntity;

import oa.Function0;
import oa.Function2;

import app.compose.applier.q_2;

public final class ButtonRowContent implements Function2 {
    public final PlaylistEntity source;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onSecondary;

    /**
     * The source, both flags and the three callbacks are stored as given and forwarded unchanged.
     */
    public ButtonRowContent(PlaylistEntity source, boolean isEnabled, boolean isChecked, Function0 onDismiss, Function0 onConfirm, Function0 onSecondary, int changed) {
        this.source = source;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are computed from the constant 1, whatever mask invoke receives.
        int updatedChanged = x0.b_2.y(1);
        PlaylistScreensKt.PlaylistSummaryRow(this.source, this.isEnabled, this.isChecked, this.onDismiss, this.onConfirm, this.onSecondary, composer, updatedChanged);
        return Unit.a;
    }
}
