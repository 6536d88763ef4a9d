/*
 * Draws one category entry, looked up in $items by the index argument, in one of two styles picked
 * by $r8$classId. Style 0 is a compact chip with a filled background; any other value gives a
 * full-width row with an accent bar before the label. Both styles mark the entry as selected when
 * its selection equals $selectedFilter. Both reuse one interaction source for the focus highlight
 * and the click, and wire the click to a ChannelAction that forwards the entry's selection to
 * $onSelect.
 */
package app.home;

import java.util.ArrayList;

import app.cards.AppCardsKt;
import app.repo.ChannelFilter;
import app.theme.AppColors;
import app.theme.Palette;

import q1.f0_2;

import t2.m0_2;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;

import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.s0;

/**
 * Every field is fixed at construction; the same instance serves every index, so $items must not
 * shrink below the indices the caller passes.
 */
public final class PlaylistRowContent implements oa.g_2 {
    public final int $r8$classId;
    public final AppColors $colors;
    public final ArrayList $items;
    public final oa.c_2 $onSelect;
    public final ChannelFilter $selectedFilter;

    /**
     * The last argument becomes $r8$classId and selects the style, and the same value is passed on
     * to each ChannelAction it creates.
     */
    public PlaylistRowContent(ArrayList arrayList, ChannelFilter categorySelection, AppColors appColors,
            oa.c_2 function1, int i) {
        this.$r8$classId = i;
        this.$items = arrayList;
        this.$selectedFilter = categorySelection;
        this.$colors = appColors;
        this.$onSelect = function1;
    }

    @Override
    public final Object q(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                {
                    z.c_2 itemScope = (z.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    x0.q_2 composer = (x0.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // If changed carries no state for the scope (bits 0x6), composer.f(itemScope)
                    // adds 4 or 2. If it carries none for the index (bits 0x30), composer.d(index)
                    // adds 32 or 16.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // (dirty & 0x93) equals 146 only when bits 2, 16 and 128 are set and bit 1 is
                    // clear. For example, changed = 128 with both checks false gives 128|2|16 =
                    // 146, so the second argument is false. With changed = 0 the result is 18 and
                    // the test is true.
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        // An index outside $items throws IndexOutOfBoundsException before any
                        // group is opened. item.selection must be non-null for the equals call
                        // below.
                        CategoryItem item = (CategoryItem) this.$items.get(index);
                        composer.V(1187177976);
                        // equals rather than ==, so a different ChannelFilter instance with equal
                        // content still shows as selected.
                        boolean selected = item.selection.equals(this.$selectedFilter);
                        Object remembered = composer.K();
                        s0 empty = x0.m_2.a;
                        // The remembered interaction source is reused when present. Sharing it
                        // between focusHighlight and the click keeps both reacting to the same
                        // interactions.
                        v.i_2 interactionSource = (v.i_2) (remembered == empty ? a2.a_2.q(composer) : remembered);
                        String label = item.label;
                        m0_2 textStyle = ((k3_2) composer.j(l3_2.a)).m;
                        long textColor = selected ? q1.q_2.c : Palette.textMuted;
                        e0.d_2 shape = e0.e_2.a();
                        j1.o_2 modifierCompanion = j1.o_2.a;
                        // The focus highlight and clip use the same shape from e0.e_2.a(). The
                        // background is then chosen per selection: the theme's selectionBackground
                        // when selected, otherwise Palette.chipBackground drawn with f0_2.a.
                        j1.r_2 chipModifier = ac.l_2.j(AppCardsKt.focusHighlight(modifierCompanion, interactionSource,
                                shape, 0.0F, null, composer, 54, 12), e0.e_2.a())
                                .c(selected
                                ? androidx.compose.foundation.a_2.a(modifierCompanion, this.$colors.selectionBackground())
                                : androidx.compose.foundation.a_2.b(modifierCompanion, Palette.chipBackground, f0_2.a));
                        oa.c_2 onSelect = this.$onSelect;
                        // The | keeps both composer calls running. The ChannelAction is rebuilt
                        // when either the callback or the item changes, so a click never forwards
                        // a stale selection.
                        boolean callbackChanged = composer.f(onSelect) | composer.h(item);
                        Object clickAction = composer.K();
                        if (callbackChanged || clickAction == empty) {
                            clickAction = new ChannelAction(onSelect, item, 0);
                            composer.g0(clickAction);
                        }
                        // Text sits inside the clickable chip with padding values 14 and 8,
                        // colored white when selected and muted otherwise.
                        h3_2.b(label,
                                androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.c(chipModifier,
                                interactionSource, null, false, null, (oa.a_2) clickAction, 28), 14, 8), textColor, 0L,
                                null, null, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 24576, 114680);
                        // Closes group 1187177976 opened for this item.
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            default:
                {
                    z.c_2 itemScope = (z.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    x0.q_2 composer = (x0.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // Same skip test as style 0.
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        CategoryItem item = (CategoryItem) this.$items.get(index);
                        composer.V(-1749729692);
                        boolean selected = item.selection.equals(this.$selectedFilter);
                        Object remembered = composer.K();
                        s0 empty = x0.m_2.a;
                        v.i_2 interactionSource = (v.i_2) (remembered == empty ? a2.a_2.q(composer) : remembered);
                        j1.o_2 modifierCompanion = j1.o_2.a;
                        // The row spans the full width with a vertical padding of 2 from spacing.
                        // spacing is reused later as the corner radius of the indicator bar.
                        j1.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
                        float spacing = 2;
                        j1.r_2 padded = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0F, spacing, 1);
                        // cornerRadius 12 shapes both the focus highlight and the clip, and is
                        // passed again as a padding value for the row content.
                        float cornerRadius = 12;
                        j1.r_2 clipped = ac.l_2.j(AppCardsKt.focusHighlight(padded, interactionSource,
                                e0.e_2.b(cornerRadius), 0.0F, null, composer, 54, 12), e0.e_2.b(cornerRadius));
                        AppColors colors = this.$colors;
                        // When selected, the accent color is used at alpha 0.14 so the row is
                        // tinted while the label stays readable. Otherwise the background uses
                        // q1.q_2.f.
                        long background = selected ? q1.q_2.b(0.14F, colors.accent) : q1.q_2.f;
                        q1.e0_2 rectangle = f0_2.a;
                        j1.r_2 withBackground = androidx.compose.foundation.a_2.b(clipped, background, rectangle);
                        oa.c_2 onSelect = this.$onSelect;
                        boolean callbackChanged = composer.f(onSelect) | composer.h(item);
                        Object clickAction = composer.K();
                        if (callbackChanged || clickAction == empty) {
                            // Variant 1 of ChannelAction; it still just forwards item.selection to
                            // $onSelect.
                            clickAction = new ChannelAction(onSelect, item, 1);
                            composer.g0(clickAction);
                        }
                        j1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.a_2.c(withBackground, interactionSource, null, false, null,
                                (oa.a_2) clickAction, 28), cornerRadius, 11);
                        j1.i_2 centerVertically = j1.c_2.s;
                        // The row aligns its children with j1.c_2.s. The 48 flag is passed through
                        // unchanged.
                        z0_2 rowPolicy = y0_2.a(x.h.a, centerVertically, composer, 48);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        j1.r_2 materialized = j1.a_2.c(rowModifier, composer);
                        i2.i_2 constructor = i2.j_2.b;
                        // Emits the row node with the same call order as the outer layouts in the
                        // home screen; it is closed by composer.p(true) after the label.
                        composer.Z();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.j0();
                        }
                        x0.b_2.v(rowPolicy, i2.j_2.f, composer);
                        x0.b_2.v(localMap, i2.j_2.e, composer);
                        i2.h setCompositeKeyHash = i2.j_2.g;
                        if (composer.S || !pa.j_2.b(composer.K(), compositeKeyHash)) {
                            a2.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        x0.b_2.v(materialized, i2.j_2.d, composer);
                        // selection indicator bar
                        x.l_2.a(androidx.compose.foundation.a_2.b(ac.l_2.j(
                                androidx.compose.foundation.layout.c_2.i(modifierCompanion, 3, 18), e0.e_2.b(spacing)),
                                selected ? colors.accent : q1.q_2.f, rectangle), composer, 0);
                        // The fixed value 10 passed through c_2.l sits between the indicator bar
                        // and the label.
                        x.b_2.d(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 10), composer);
                        String label = item.label;
                        m0_2 textStyle = ((k3_2) composer.j(l3_2.a)).i;
                        // The label is primary-colored when selected and muted otherwise. The
                        // values 2 and 1 are passed through to h3_2.b unchanged.
                        h3_2.b(label, null, selected ? Palette.textPrimary : Palette.textMuted, 0L, null, null, 0L,
                                null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110586);
                        // Closes the row node first, then group -1749729692; the order must mirror
                        // the opening order.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    // Both the skipped and the drawn paths return the same aa.b0_2.a value.
                    return aa.b0_2.a;
                }
        }
    }
}
