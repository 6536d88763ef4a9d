/*
 * Draws one list item as a row: a poster box, a spacer, then a weighted column that shows
 * InfoColumnContent. The row, the box and the column are each emitted with the same call sequence
 * and share one factory and one set of setters. Each of the three is matched by one
 * composer.p(true): the box's comes right after the poster image, and the column's and the row's
 * come at the end. Adding or moving a node means keeping that pairing and order in step. The wide
 * flag changes the poster size and one row padding.
 */
package app.content;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;

import a2.ModelHashHelper;

import oa.Function2;
import oa.Function3;

import pa.Intrinsics;

import y9.AppColorValues;
import y9.AppColors;

import aa.Unit;

public final class EpisodeItemContent implements Function3
{
    public final boolean wide;
    public final String title;
    public final String infoText;
    public final boolean infoEnabled;
    public final List infoItems;
    public final Double rating;
    public final ArrayList tags;
    public final AppColors colors;
    public final boolean actionsInline;
    public final f1.e_2 actions;
    public final Function2 extraContent;
    public final String posterUrl;
    
    public EpisodeItemContent(final boolean wide, final String title, final String infoText, final boolean infoEnabled, final List infoItems, final Double rating, final ArrayList tags, final AppColors colors, final boolean actionsInline, final f1.e_2 actions, final Function2 extraContent, final String posterUrl) {
        this.wide = wide;
        this.title = title;
        this.infoText = infoText;
        this.infoEnabled = infoEnabled;
        this.infoItems = infoItems;
        this.rating = rating;
        this.tags = tags;
        this.colors = colors;
        this.actionsInline = actionsInline;
        this.actions = actions;
        this.extraContent = extraContent;
        this.posterUrl = posterUrl;
    }
    
    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final z.c_2 itemScope = (z.c_2)receiver;
        final x0.q_2 composer = (x0.q_2)composerArg;
        final int changed = (Integer)changedArg;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body runs only when composer.N agrees, using bit 1 of changed and whether changed &
        // 0x11 differs from 16. For changed 16, 16 & 0x11 = 16, so false is passed and the else
        // branch calls composer.Q(). For changed 17 the result is 17, so true is passed.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            final String title = this.title;
            // The info lambda is built here but is only invoked at the end, inside the column, so
            // its content lands to the right of the poster.
            final f1.e_2 info = f1.f_2.d(-23839014, new InfoColumnContent(title, this.infoText, this.infoEnabled, this.infoItems, this.rating, this.tags, this.colors, this.actionsInline, this.actions, this.extraContent), composer);
            final j1.o_2 modifierCompanion = j1.o_2.a;
            final j1.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
            // The value 20 is used three times: as row padding, as the narrow value of the second
            // padding, and as the width of the spacer between poster and column.
            final float spacing = 20;
            final boolean wide = this.wide;
            // A wide layout passes 60 as the second padding argument instead of 20. The first
            // argument stays 20 either way.
            final j1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, spacing, wide ? 60 : spacing);
            // Row: poster on the left, info column on the right
            final z0_2 rowPolicy = y0_2.a(x.h.a, j1.c_2.r, composer, 0);
            // The composer's long T value is folded to an int with Long.hashCode. The result is
            // stored on the node only when it differs or the composer is inserting.
            final int rowKeyHash = Long.hashCode(composer.T);
            final k1_2 rowLocals = composer.l();
            final j1.r_2 rowMaterialized = j1.a_2.c(rowModifier, composer);
            i2.k_2.c.getClass();
            // This factory and the setters read next are reused unchanged for the box and the
            // column further down.
            final i2.i_2 factory = i2.j_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.j0();
            }
            final i2.h setMeasurePolicy = i2.j_2.f;
            x0.b_2.v(rowPolicy, setMeasurePolicy, composer);
            final i2.h setLocals = i2.j_2.e;
            x0.b_2.v(rowLocals, setLocals, composer);
            final i2.h setKeyHash = i2.j_2.g;
            // The key-hash setter runs only when composer.S is set or the value from composer.K()
            // differs from rowKeyHash. Otherwise the stored hash is kept.
            if (composer.S || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                ModelHashHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            final i2.h setModifier = i2.j_2.d;
            x0.b_2.v(rowMaterialized, setModifier, composer);
            // The poster size is 220 when wide and 110 otherwise, combined with the ratio
            // 0.6666667 and e0.e_2.b(14). The box is filled with AppColorValues.posterBackground.
            final j1.r_2 posterModifier = androidx.compose.foundation.a_2.b(ac.l_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.l(modifierCompanion, wide ? 220 : 110), 0.6666667F), e0.e_2.b(14)), AppColorValues.posterBackground, q1.f0_2.a);
            final g2.p0_2 boxPolicy = x.l_2.d(j1.c_2.i, false);
            final int boxKeyHash = Long.hashCode(composer.T);
            final k1_2 boxLocals = composer.l();
            final j1.r_2 boxMaterialized = j1.a_2.c(posterModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.j0();
            }
            x0.b_2.v(boxPolicy, setMeasurePolicy, composer);
            x0.b_2.v(boxLocals, setLocals, composer);
            if (composer.S || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
                ModelHashHelper.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            x0.b_2.v(boxMaterialized, setModifier, composer);
            final FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // The poster image fills the whole box, and the title is passed along with the URL.
            LibraryScreensKt.posterImage(this.posterUrl, title, fillMaxSize, null, composer, 384);
            // This closes the poster box, so the spacer and the column that follow become siblings
            // of the box inside the row.
            composer.p(true);
            x.b_2.d(androidx.compose.foundation.layout.c_2.l(modifierCompanion, spacing), composer);
            if (!(1.0F > 0.0)) {
                y.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes the column take the width left over in the row
            // after the poster and the spacer. A weight of 0 or less would go to the error call
            // above.
            final LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            final x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.T);
            final k1_2 columnLocals = composer.l();
            final j1.r_2 columnMaterialized = j1.a_2.c(weight, composer);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.j0();
            }
            x0.b_2.v(columnPolicy, setMeasurePolicy, composer);
            x0.b_2.v(columnLocals, setLocals, composer);
            if (composer.S || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                ModelHashHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x0.b_2.v(columnMaterialized, setModifier, composer);
            // The InfoColumnContent lambda built earlier runs here, inside the column, with 6 as
            // its changed value.
            info.invoke(composer, 6);
            composer.p(true);
            // The first p(true) closes the column and this second one closes the row, in reverse
            // order of opening.
            composer.p(true);
        }
        else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
