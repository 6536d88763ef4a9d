/*
 * Renders one list item chosen by kind: a selectable Season N label or a watch-progress card. q
 * receives an item scope, the item index, the composer and an Integer change mask, and both kinds
 * fold scope and index checks into that mask before N decides whether anything is drawn. The
 * season label compares its number with the selected season and hands a SeasonSelectAction to
 * selectableLabel. The card nests a poster box and a bottom progress bar inside a column whose
 * modifier carries a CallbackAction, and then adds the title below the poster.
 */
package app.content;

import app.playlist.WatchProgressEntity;
import app.theme.AppColorValues;
import app.theme.AppColors;
import app.ui.Assertions;
import app.util.ModelHashHelper;

import java.util.List;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;

import app.compose.applier.k1_2;
import app.compose.applier.s0;

/**
 * kind 0 draws a season label, and any other kind draws a progress card. All three fields change
 * meaning with kind.
 */
public final class SeasonItemContent implements oa.g_2 {
    // Selects which item body this lambda renders.
    public final int kind;
    /**
     * Indexed by the index argument of q. It holds Integer season numbers for kind 0 and
     * WatchProgressEntity rows otherwise, and an index outside the list throws from get.
     */
    public final List episodes;
    /**
     * Holds an Integer selected season, possibly null, for kind 0, and the click callback for the
     * other kinds.
     */
    public final Object selectedSeason;
    /**
     * Holds the PlaylistViewModel for kind 0, and AppColors for the other kinds, where it supplies
     * the progress fill color.
     */
    public final Object model;

    public SeasonItemContent(List episodes, Object item, Object model, int kind) {
        this.kind = kind;
        this.episodes = episodes;
        this.selectedSeason = item;
        this.model = model;
    }

    @Override
    public final Object q(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                {
                    z.c_2 itemScope = (z.c_2) p1;
                    int index = ((Number) p2).intValue();
                    x0.q_2 composer = (x0.q_2) p3;
                    int changed = ((Number) p4).intValue();
                    PlaylistViewModel viewModel = (PlaylistViewModel) this.model;
                    int bits;
                    // When the 6 bits are clear, f on the item scope adds 4 or 2. When the 0x30
                    // bits are clear, d on the index adds 32 or 16. For example, changed 0 with f
                    // true and d false gives 20, and 20 & 0x93 is 16, which is not 146, so N gets
                    // true as its second argument.
                    if ((changed & 6) == 0) {
                        bits = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        bits = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        bits |= composer.d(index) ? 32 : 16;
                    }
                    boolean selected = true;
                    if (composer.N(bits & 1, (bits & 0x93) != 146)) {
                        int season = ((Number) this.episodes.get(index)).intValue();
                        composer.V(535374847);
                        String label = "Season " + season;
                        Integer currentSeason = (Integer) this.selectedSeason;
                        // A null selected season means no label is selected. Otherwise only the
                        // matching number is selected, so a selected season of 2 marks Season 2
                        // alone.
                        if (currentSeason == null || season != currentSeason.intValue()) {
                            selected = false;
                        }
                        // Both checks run because | is used. A new SeasonSelectAction is made when
                        // either input changes or the slot is empty, and g0 then stores it.
                        boolean invalid = composer.h(viewModel) | composer.d(season);
                        Object selectAction = composer.K();
                        if (invalid || selectAction == x0.m_2.a) {
                            selectAction = new SeasonSelectAction(viewModel, season);
                            composer.g0(selectAction);
                        }
                        LibraryScreensKt.selectableLabel(label, selected, (oa.a_2) selectAction, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            default:
                {
                    z.c_2 itemScope = (z.c_2) p1;
                    int index = ((Number) p2).intValue();
                    x0.q_2 composer = (x0.q_2) p3;
                    int changed = ((Number) p4).intValue();
                    oa.c_2 onClick = (oa.c_2) this.selectedSeason;
                    int bits;
                    // This is the same mask folding as in the season branch, so the same worked
                    // numbers apply.
                    if ((changed & 6) == 0) {
                        bits = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        bits = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        bits |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(bits & 1, (bits & 0x93) != 146)) {
                        WatchProgressEntity watchProgressEntity = (WatchProgressEntity) this.episodes.get(index);
                        composer.V(509874560);
                        Object remembered = composer.K();
                        s0 empty = x0.m_2.a;
                        // The interaction source reuses K's value unless that value is the empty
                        // marker, in which case ModelHashHelper.q supplies one. The same source
                        // goes to both Assertions.I and the click modifier.
                        v.i_2 interactionSource = (v.i_2) (remembered == empty ? ModelHashHelper.q(composer) : remembered);
                        e0.d_2 shape = e0.e_2.b(12);
                        j1.o_2 base = j1.o_2.a;
                        j1.r_2 focusModifier = Assertions.I(androidx.compose.foundation.layout.c_2.l(base, 220), interactionSource,
                                shape, 1.04F, null, composer, 3126, 8);
                        // The CallbackAction that pairs onClick with this row is rebuilt when f
                        // reports a change to either input or when the slot is empty.
                        boolean invalid = composer.f(onClick) | composer.f(watchProgressEntity);
                        Object clickAction = composer.K();
                        if (invalid || clickAction == empty) {
                            clickAction = new CallbackAction(0, onClick, watchProgressEntity);
                            composer.g0(clickAction);
                        }
                        j1.r_2 clickableModifier = androidx.compose.foundation.a_2.c(focusModifier, interactionSource, null, false,
                                null, (oa.a_2) clickAction, 28);
                        // Three nested layouts follow, and each opens with Z and then k or j0
                        // depending on S: first the column, then the poster box inside it, and
                        // then the bar box inside the poster.
                        x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        k1_2 locals = composer.l();
                        j1.r_2 columnModifier = j1.a_2.c(clickableModifier, composer);
                        i2.k_2.c.getClass();
                        i2.i_2 nodeFactory = i2.j_2.b;
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        i2.h setPolicy = i2.j_2.f;
                        x0.b_2.v(columnPolicy, setPolicy, composer);
                        i2.h setLocals = i2.j_2.e;
                        x0.b_2.v(locals, setLocals, composer);
                        i2.h setHash = i2.j_2.g;
                        if (composer.S || !pa.j_2.b(composer.K(), hashCode)) {
                            ModelHashHelper.t(hashCode, composer, hashCode, setHash);
                        }
                        i2.h setModifier = i2.j_2.d;
                        x0.b_2.v(columnModifier, setModifier, composer);
                        j1.r_2 posterClip = ac.l_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(base,
                                1.0F), 1.7777778F), shape);
                        long surfaceColor = AppColorValues.surface;
                        q1.e0_2 rectangleShape = q1.f0_2.a;
                        // posterClip applies the shared shape to the full-width poster modifier,
                        // and the background then uses AppColorValues.surface on the rectangle
                        // shape.
                        j1.r_2 posterModifier = androidx.compose.foundation.a_2.b(posterClip, surfaceColor, rectangleShape);
                        j1.j_2 center = j1.c_2.i;
                        g2.p0_2 posterPolicy = x.l_2.d(center, false);
                        int posterHash = Long.hashCode(composer.T);
                        k1_2 posterLocals = composer.l();
                        j1.r_2 posterBoxModifier = j1.a_2.c(posterModifier, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        x0.b_2.v(posterPolicy, setPolicy, composer);
                        x0.b_2.v(posterLocals, setLocals, composer);
                        if (composer.S || !pa.j_2.b(composer.K(), posterHash)) {
                            ModelHashHelper.t(posterHash, composer, posterHash, setHash);
                        }
                        x0.b_2.v(posterBoxModifier, setModifier, composer);
                        // The image and title of this row are drawn inside the poster box before
                        // the bar.
                        LibraryScreensKt.posterTitleSection(watchProgressEntity.image, watchProgressEntity.title,
                                androidx.compose.foundation.layout.c_2.c, null, composer, 384);
                        j1.j_2 bottomAlignment = j1.c_2.o;
                        // The bar box is aligned with j1.c_2.o inside the poster and drawn on a
                        // background built from q1.q_2.b with 0.5.
                        j1.r_2 barModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.a.a(bottomAlignment),
                                1.0F), 4), q1.q_2.b(0.5F, q1.q_2.b), rectangleShape);
                        g2.p0_2 barPolicy = x.l_2.d(center, false);
                        int barHash = Long.hashCode(composer.T);
                        k1_2 barLocals = composer.l();
                        j1.r_2 barBoxModifier = j1.a_2.c(barModifier, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        x0.b_2.v(barPolicy, setPolicy, composer);
                        x0.b_2.v(barLocals, setLocals, composer);
                        if (composer.S || !pa.j_2.b(composer.K(), barHash)) {
                            ModelHashHelper.t(barHash, composer, barHash, setHash);
                        }
                        x0.b_2.v(barBoxModifier, setModifier, composer);
                        // Progress fill, width is the watched fraction clamped to [0, 1].
                        x.l_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base,
                                1.0F), ac.l_2.m(watchProgressEntity.positionMs == 0 ? 0.0F
                                        : (float) watchProgressEntity.positionMs / watchProgressEntity.durationMs, 0.0F, 1.0F)),
                                ((AppColors) this.model).progressColor()), composer, 0);
                        // The fill above uses positionMs / durationMs. For example, 30000 and
                        // 120000 give 0.25 of the bar's width. A durationMs of 0 gives Infinity
                        // before the clamp, and a positionMs of 0 gives an empty fill. These two
                        // p(true) calls close the bar box, then the poster box.
                        composer.p(true);
                        composer.p(true);
                        // Once the poster is closed, the x.b_2.d item built with 6 sits between it
                        // and the title text, which uses the m style from the typography local.
                        x.b_2.d(androidx.compose.foundation.layout.c_2.d(base, 6), composer);
                        h3_2.b(watchProgressEntity.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((k3_2) composer.j(l3_2.a)).m, composer, 0, 24960, 110590);
                        // Closes the column, and p(false) then matches this branch's V call.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
        }
    }
}
