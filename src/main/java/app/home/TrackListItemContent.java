/*
 * Draws one channel row of a lazy list, picking the channel by list index. The kind field, fixed
 * by which constructor runs, selects the layout: kind 0 hands the channel to
 * LiveTvScreenKt.ChannelCard with three click actions, and kind 1 builds a row in place with a
 * number, logo, a weighted column of texts and an optional progress bar. Both branches mark a
 * channel selected when its channelId equals selectedId and cache each ChannelAction in the
 * composer slots, rebuilding it only when its callback or channel changes.
 */
package app.home;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import a.SharedUi;
import a2.ModelHashHelper;
import aa.Unit;
import app.playlist.ChannelWithNow;
import app.guide.ChannelAction;
import oa.Function0;
import oa.Function4;
import pa.Intrinsics;
import q1.f0_2;
import t2.m0_2;
import u0.h3_2;
import u0.k3_2;
import u0.l3_2;
import x.y0_2;
import x.z0_2;
import app.compose.applier.k1_2;
import app.compose.applier.o2_2;
import app.compose.applier.s0;
import y9.AppColorValues;
import y9.AppColors;

// Kind 0 renders full channel cards, kind 1 renders compact rows with number, logo, title and progress.
public final class TrackListItemContent implements Function4 {
    /**
     * 0 or 1; any value other than 0 takes the kind 1 branch in invoke.
     */
    public final int kind;
    public final List items;
    public final long accentColor;
    /**
     * A null selectedId means no row is ever shown as selected.
     */
    public final Long selectedId;
    public final oa.c_2 onPlay;
    /**
     * Holds the edit callback for kind 0 and the o1.p_2 used for the focus modifier for kind 1;
     * invoke casts it according to kind.
     */
    public final Object editOrFocus;
    /**
     * Holds the share callback for kind 0 and the AppColors whose primary color tints the selected
     * row for kind 1.
     */
    public final Object shareOrColors;

    public TrackListItemContent(List items, long accent, Long selectedId, oa.c_2 onPlay,
                               oa.c_2 onEdit, oa.c_2 onShare) {
        this.kind = 0;
        this.items = items;
        this.accentColor = accent;
        this.selectedId = selectedId;
        this.onPlay = onPlay;
        this.editOrFocus = onEdit;
        this.shareOrColors = onShare;
    }

    /**
     * The callback passed as onRemove is stored in onPlay and becomes the row's click action.
     */
    public TrackListItemContent(List recentFiles, Long onFile, o1.p_2 colors, AppColors onTag, oa.c_2 onRemove, long accentColor) {
        this.kind = 1;
        this.items = recentFiles;
        this.selectedId = onFile;
        this.editOrFocus = colors;
        this.shareOrColors = onTag;
        this.onPlay = onRemove;
        this.accentColor = accentColor;
    }

    /**
     * obj is the item scope, obj2 the index into items, obj3 the composer and obj4 the incoming
     * flag bits; both branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    z.c_2 itemScope = (z.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    x0.q_2 composer = (x0.q_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    oa.c_2 onShare = (oa.c_2) this.shareOrColors;
                    oa.c_2 onEdit = (oa.c_2) this.editOrFocus;
                    int flags;
                    // Bits 6 and 0x30 come from the caller when already set; otherwise bit 4 or 2
                    // is chosen by composer.f on the scope, and bit 32 or 16 by composer.d on the
                    // index.
                    if ((intValue2 & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | intValue2;
                    } else {
                        flags = intValue2;
                    }
                    if ((intValue2 & 0x30) == 0) {
                        flags |= composer.d(intValue) ? 32 : 16;
                    }
                    // 0x93 keeps bits 1, 2, 16 and 128. The body runs unless these equal exactly
                    // 146 (128+16+2), for example flags 18 gives 18 and runs; otherwise
                    // composer.Q() is called instead.
                    if (composer.N(flags & 1, (flags & 0x93) != 146)) {
                        ChannelWithNow channelWithNow = (ChannelWithNow) this.items.get(intValue);
                        composer.V(-1609730458);
                        long channelId = channelWithNow.channelId;
                        Long selectedId = this.selectedId;
                        // For example, selectedId 5 selects only the channel whose channelId is 5.
                        boolean selected = selectedId != null && channelId == selectedId.longValue();
                        oa.c_2 onPlay = this.onPlay;
                        boolean changed = composer.f(onPlay) | composer.f(channelWithNow);
                        Object playAction = composer.K();
                        s0 emptyValue = x0.m_2.a;
                        // The ChannelAction is rebuilt and stored with composer.g0 only when the
                        // callback or channel changed or the slot holds emptyValue; otherwise the
                        // stored object is reused. The same test guards the edit and share
                        // actions.
                        if (changed || playAction == emptyValue) {
                            // The third ChannelAction argument differs per action (2, 3 and 4
                            // here, 7 in the compact row), so each action keeps its own selector.
                            playAction = new ChannelAction(onPlay, channelWithNow, 2);
                            composer.g0(playAction);
                        }
                        Function0 function0 = (Function0) playAction;
                        boolean changed2 = composer.f(onEdit) | composer.f(channelWithNow);
                        Object editAction = composer.K();
                        if (changed2 || editAction == emptyValue) {
                            editAction = new ChannelAction(onEdit, channelWithNow, 3);
                            composer.g0(editAction);
                        }
                        Function0 function02 = (Function0) editAction;
                        boolean changed3 = composer.f(onShare) | composer.f(channelWithNow);
                        Object shareAction = composer.K();
                        if (changed3 || shareAction == emptyValue) {
                            shareAction = new ChannelAction(onShare, channelWithNow, 4);
                            composer.g0(shareAction);
                        }
                        Function0 function03 = (Function0) shareAction;
                        LiveTvScreenKt.ChannelCard(channelWithNow, this.accentColor, selected, function0, function02, function03, composer, 0);
                        // Matches composer.V(-1609730458) above.
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    z.c_2 itemScope = (z.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    x0.q_2 composer = (x0.q_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int flags;
                    if ((intValue2 & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | intValue2;
                    } else {
                        flags = intValue2;
                    }
                    if ((intValue2 & 0x30) == 0) {
                        flags |= composer.d(intValue) ? 32 : 16;
                    }
                    if (composer.N(flags & 1, (flags & 0x93) != 146)) {
                        ChannelWithNow channelWithNow = (ChannelWithNow) this.items.get(intValue);
                        composer.V(13635177);
                        Object remembered = composer.K();
                        s0 emptyValue = x0.m_2.a;
                        // The interaction source is taken from the slot when present and created
                        // with rememberInteractionSource only when the slot holds emptyValue, so
                        // the same source reaches both the focus border and the click modifier.
                        v.i_2 interactionSource = (v.i_2) (remembered == emptyValue ? ModelHashHelper.rememberInteractionSource(composer) : remembered);
                        long channelId = channelWithNow.channelId;
                        Long selectedId = this.selectedId;
                        boolean selected = selectedId != null && channelId == selectedId.longValue();
                        j1.o_2 baseModifier = j1.o_2.a;
                        // The focus modifier built from editOrFocus is chained on only for the
                        // selected row; unselected rows keep the plain base modifier.
                        j1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(baseModifier,
                                1.0F), 0.0F, 3, 1)
                                .c(selected ? androidx.compose.ui.focus.a_2.a(baseModifier, (o1.p_2) this.editOrFocus) : baseModifier);
                        // The same radius of 12 is used for the focus border shape and for the
                        // shape passed to ac.l_2.j, so both follow one outline.
                        float cornerRadius = 12;
                        // The selected row gets a translucent tint of the primary color.
                        j1.r_2 backgroundModifier = androidx.compose.foundation.a_2.b(ac.l_2.j(SharedUi.focusBorder(rowModifier, interactionSource,
                                e0.e_2.b(cornerRadius), 0.0F, null, composer, 48, 12), e0.e_2.b(cornerRadius)),
                                selected ? q1.q_2.b(0.22F, ((AppColors) this.shareOrColors).primary) : q1.q_2.f, f0_2.a);
                        oa.c_2 onPlay = this.onPlay;
                        boolean changed = composer.f(onPlay) | composer.f(channelWithNow);
                        Object clickAction = composer.K();
                        // The click action is cached by the same rule as in kind 0 and is handed,
                        // with the shared interaction source, to the clickable modifier.
                        if (changed || clickAction == emptyValue) {
                            clickAction = new ChannelAction(onPlay, channelWithNow, 7);
                            composer.g0(clickAction);
                        }
                        j1.r_2 clickableModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.c(backgroundModifier,
                                interactionSource, null, false, null, (Function0) clickAction, 28), 8);
                        j1.i_2 verticalAlignment = j1.c_2.s;
                        // The row uses vertical alignment j1.c_2.s; its node is created with
                        // nodeFactory when composer.S is set and composer.j0() is called
                        // otherwise.
                        z0_2 rowPolicy = y0_2.a(x.h.a, verticalAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        k1_2 locals = composer.l();
                        j1.r_2 rowMaterialized = j1.a_2.c(clickableModifier, composer);
                        i2.k_2.c.getClass();
                        i2.i_2 nodeFactory = i2.j_2.b;
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        i2.h setPolicy = i2.j_2.f;
                        x0.b_2.v(rowPolicy, setPolicy, composer);
                        i2.h setLocals = i2.j_2.e;
                        x0.b_2.v(locals, setLocals, composer);
                        i2.h setHash = i2.j_2.g;
                        // The composite key hash is written only when composer.S is set or the
                        // stored value differs from hashCode, which comes from composer.T.
                        if (composer.S || !Intrinsics.areEqual(composer.K(), hashCode)) {
                            ModelHashHelper.updateCompositeKeyHash(hashCode, composer, hashCode, setHash);
                        }
                        i2.h setModifier = i2.j_2.d;
                        x0.b_2.v(rowMaterialized, setModifier, composer);
                        // The channel number goes into a 36-wide box in the secondary text color,
                        // so numbers of different widths keep the logos aligned.
                        String numberText = String.valueOf(channelWithNow.number);
                        long secondaryText = AppColorValues.secondaryText;
                        o2_2 typographyLocal = l3_2.a;
                        m0_2 numberStyle = ((k3_2) composer.j(typographyLocal)).n;
                        h3_2.b(numberText, androidx.compose.foundation.layout.c_2.l(baseModifier, 36), secondaryText, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, numberStyle, composer, 48, 0, 131064);
                        // Logo at size 40, followed by a spacer of width 10 before the text
                        // column.
                        SharedUi.ChannelLogo(channelWithNow.logo, channelWithNow.name, 40, null, composer, 384);
                        x.b_2.d(androidx.compose.foundation.layout.c_2.l(baseModifier, 10), composer);
                        if (!(1.0F > 0.0)) {
                            y.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true makes the text column take the row's remaining
                        // width after number, logo and spacer.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                        int hashCode2 = Long.hashCode(composer.T);
                        k1_2 locals2 = composer.l();
                        // The column node repeats the row's order of steps: start, create or
                        // reuse, set policy, locals, key hash, then modifier.
                        j1.r_2 columnMaterialized = j1.a_2.c(element, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        x0.b_2.v(columnPolicy, setPolicy, composer);
                        x0.b_2.v(locals2, setLocals, composer);
                        if (composer.S || !Intrinsics.areEqual(composer.K(), hashCode2)) {
                            ModelHashHelper.updateCompositeKeyHash(hashCode2, composer, hashCode2, setHash);
                        }
                        x0.b_2.v(columnMaterialized, setModifier, composer);
                        h3_2.b(channelWithNow.name, null, q1.q_2.c, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((k3_2) composer.j(typographyLocal)).i,
                                composer, 384, 24960, 110586);
                        String nowTitle = channelWithNow.nowTitle;
                        // Each branch opens its own group key, so a channel whose nowTitle changes
                        // between null and non-null gets a separate group; both paths close at the
                        // composer.p(false) after the branch.
                        if (nowTitle == null) {
                            composer.V(-136155554);
                        } else {
                            composer.V(-136155553);
                            h3_2.b(nowTitle, null, secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((k3_2) composer.j(typographyLocal)).l, composer,
                                    0, 24960, 110586);
                        }
                        composer.p(false);
                        // The progress bar appears only when nowStart is set; nowStop is passed
                        // through even if null. It spans 0.6 of the width with top padding 4.
                        if (channelWithNow.nowStart != null) {
                            composer.V(1796729182);
                            Long nowStart = channelWithNow.nowStart;
                            Long nowStop = channelWithNow.nowStop;
                            j1.r_2 progressModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c(baseModifier,
                                    0.6F), 0.0F, 4, 0.0F, 0.0F, 13);
                            SharedUi.TimeProgress(nowStart, nowStop, this.accentColor, progressModifier, 2, composer, 27648, 0);
                        } else {
                            composer.V(-159643571);
                        }
                        // Each composer.V is matched by a later composer.p(false) and each
                        // composer.Z by composer.p(true); these four close, in order, the progress
                        // branch, the column, the row and the group opened by V(13635177), so
                        // moving any of them breaks the pairing.
                        composer.p(false);
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
