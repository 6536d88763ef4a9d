/*
 * Stores the arguments of one SectionHeader call and replays it when invoked with a composer, so
 * the text field can be drawn again on its own with the same text, callback, hint and options.
 */
package app.iptv.ui;

import aa.Unit;

import oa.Function1;
import oa.Function2;

import app.compose.applier.q_2;

public final class PlaylistTextField implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final String hint;
    public final int maxLines;
    public final boolean singleLine;
    public final int changed;
    public final int changedDefault;

    public PlaylistTextField(String text, Function1 onValueChange, String hint, int maxLines, boolean singleLine, int changed, int changedDefault) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask has its lowest bit set before it passes through x0.b_2.y.
        // changedDefault is forwarded unchanged, and the incoming Integer plays no part.
        int updatedChanged = x0.b_2.y(this.changed | 1);
        PlaylistScreensKt.SectionHeader(this.text, this.onValueChange, this.hint, this.maxLines, this.singleLine, composer, updatedChanged, this.changedDefault);
        return Unit.a;
    }
}
