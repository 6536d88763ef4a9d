/*
 * Renders one of two composable bodies chosen by kind. Kind 0, from the first constructor, draws a
 * detail page's playback controls: a resume column or a Play button, then a favorite toggle. Kind
 * 1, from the second constructor, draws the radio screen: a header with a title, an optional
 * station count and a button, then either an empty message or a category picker beside or above
 * the station list, plus a player panel that animates in while something plays. Each body runs
 * only when the changed-bit check passes, builds its layout nodes inline and remembers every
 * callback in the composer slots.
 */
package app.content;

import app.continuation.g1_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.home.ArgAdapter;
import app.home.LiveTvScreenKt;
import app.home.ViewModelActionRef;
import app.nav.MainNavigation;
import app.player.PlayerState;
import app.playlist.MovieEntity;
import app.playlist.WatchProgressEntity;
import app.playlist3.AllCategory;
import app.playlist3.CategorySelection;
import app.radio.ui.RadioComposablesKt;
import app.radio.ui.SearchScope;
import app.tracking.AppIcons;

import java.util.Arrays;
import java.util.List;

import o.t0_2;
import o.v0_2;

import p.w1_2;

import style.ButtonColors;
import style.FilledColors;

import theme.AppColorValues;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;
import u0.o1_2;

import ui.Assertions;

import x.a1_2;
import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.n2_2;
import app.compose.applier.o2_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

/**
 * Both kinds share the six fields under different types, so each branch casts them back to what
 * its constructor stored; a kind that does not match the field contents would fail with a
 * ClassCastException on the first cast.
 */
public final class RadioScreenContent implements oa.e_2 {
    public final int kind;
    public final Object content;
    public final Object onAction;
    public final Object favorites;
    public final Object viewModel;
    public final Object playerState;
    /**
     * Holds a Boolean favorite flag for kind 0 and a nullable station List for kind 1; each branch
     * reads it only through getValue and casts the result.
     */
    public final n2_2 stations;

    /**
     * Kind 0 stores the optional watch progress as content, the playback callback as onAction, the
     * movie as favorites, the object given to the focus modifier as viewModel, the detail model as
     * playerState, and the favorite flag state as stations.
     */
    public RadioScreenContent(WatchProgressEntity content, oa.e_2 onAction, MovieEntity favorites, o1.p_2 viewModel, DetailViewModel playerState, w0_2 stations) {
        this.kind = 0;
        this.content = content;
        this.onAction = onAction;
        this.favorites = favorites;
        this.viewModel = viewModel;
        this.playerState = playerState;
        this.stations = stations;
    }

    /**
     * Kind 1 stores the header button's callback as content, the station list state as stations,
     * the selected category state as onAction, the category list state as favorites, the search
     * scope as viewModel, and the player state as playerState.
     */
    public RadioScreenContent(oa.c_2 content, w0_2 stations, w0_2 onAction, w0_2 favorites, SearchScope viewModel, w0_2 playerState) {
        this.kind = 1;
        this.content = content;
        this.stations = stations;
        this.onAction = onAction;
        this.favorites = favorites;
        this.viewModel = viewModel;
        this.playerState = playerState;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int variant = this.kind;
        aa.b0_2 unit = aa.b0_2.a;
        j1.o_2 companion = j1.o_2.a;
        s0 composerEmpty = x0.m_2.a;
        Object playerStateRef = this.playerState;
        Object viewModelRef = this.viewModel;
        Object favoritesRef = this.favorites;
        Object onActionRef = this.onAction;
        n2_2 state = this.stations;
        Object contentRef = this.content;
        // The constructors only ever set 0 or 1, so the default branch always sees the fields
        // stored by the kind 1 constructor.
        switch (variant) {
            case 0:
                {
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) contentRef;
                    oa.e_2 function2 = (oa.e_2) onActionRef;
                    MovieEntity movieEntity2 = (MovieEntity) favoritesRef;
                    o1.p_2 focusRequester = (o1.p_2) viewModelRef;
                    DetailViewModel detailViewModel = (DetailViewModel) playerStateRef;
                    x0.q_2 composerVector = (x0.q_2) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    // The first argument is bit 0 of changed, and the second is false only when
                    // the low two bits equal 2, as with changed 6 (6 & 3 = 2); when the check
                    // fails, the else branch calls Q and none of the controls below are emitted.
                    if (composerVector.N(intValue & 1, (intValue & 3) != 2)) {
                        // A non-null watch progress means a saved position exists, so the resume
                        // column and a start-over button are shown; null shows a single Play
                        // button. Both paths put the same focus modifier on their primary button
                        // and use the same callback and movie, differing only in the
                        // PlaybackAction variant.
                        if (watchProgressEntity != null) {
                            composerVector.V(-114886307);
                            x.t_2 rememberColumnMeasure = x.r_2.a(x.h.c, j1.c_2.u, composerVector, 0);
                            int hashCode = Long.hashCode(composerVector.T);
                            k1_2 currentScope = composerVector.l();
                            j1.r_2 modifier = j1.a_2.c(companion, composerVector);
                            i2.k_2.c.getClass();
                            i2.i_2 nodeConstructor = i2.j_2.b;
                            // When S is set, the node constructor is handed to k; otherwise j0 is
                            // called. After that the measure policy, local scope, hash and
                            // modifier are written in a fixed order, the same sequence every
                            // layout node below repeats.
                            composerVector.Z();
                            if (composerVector.S) {
                                composerVector.k(nodeConstructor);
                            } else {
                                composerVector.j0();
                            }
                            x0.b_2.v(rememberColumnMeasure, i2.j_2.f, composerVector);
                            x0.b_2.v(currentScope, i2.j_2.e, composerVector);
                            i2.h nodeSetter = i2.j_2.g;
                            // The hash is written through nodeSetter only when S is set or the
                            // slot value read by K differs from hashCode, so an equal stored value
                            // skips the write.
                            if (composerVector.S || !pa.j_2.b(composerVector.K(), hashCode)) {
                                a2.a_2.t(hashCode, composerVector, hashCode, nodeSetter);
                            }
                            x0.b_2.v(modifier, i2.j_2.d, composerVector);
                            // Integer division drops leftover milliseconds. For example, 3,725,000
                            // ms gives 3725 s, which is at least 3600, so the label reads Resume
                            // from 1:02:05 (3725/3600=1, 62%60=2, 3725%60=5). 125,000 ms gives 125
                            // s and Resume from 2:05. Minutes and seconds after a colon are
                            // zero-padded to two digits; the leading field is not.
                            long seconds = watchProgressEntity.positionMs / 1000;
                            String resumeLabel = "Resume from ".concat(seconds >= 3600 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 3600), Long.valueOf((seconds / 60) % 60), Long.valueOf(seconds % 60)}, 3)) : String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2)));
                            // A new PlaybackAction is built and stored only when either f check on
                            // the callback or the movie returns true, or the slot still holds the
                            // empty marker; otherwise the stored instance is reused, so the button
                            // keeps a stable callback across recompositions. Variants 0, 1 and 2
                            // back resume, start over and Play.
                            boolean zChanged = composerVector.f(function2) | composerVector.f(movieEntity2);
                            Object objRememberedValue = composerVector.K();
                            if (zChanged || objRememberedValue == composerEmpty) {
                                objRememberedValue = new PlaybackAction(function2, movieEntity2, 0);
                                composerVector.g0(objRememberedValue);
                            }
                            // The resume button carries the focus modifier, so in this branch
                            // focus targets it and not start over.
                            Assertions.actionButton(resumeLabel, (oa.a_2) objRememberedValue, androidx.compose.ui.focus.a_2.a(companion, focusRequester), ButtonColors.defaultColors(), false, false, composerVector, 0, 48);
                            x.b_2.d(androidx.compose.foundation.layout.c_2.d(companion, 6), composerVector);
                            // Progress bar for the same watch progress, drawn inside the column
                            // beneath the resume button and spacer.
                            LibraryScreensKt.progressBar(watchProgressEntity, null, composerVector, 0, 2);
                            composerVector.p(true);
                            boolean zChanged2 = composerVector.f(function2) | composerVector.f(movieEntity2);
                            Object objRememberedValue2 = composerVector.K();
                            if (zChanged2 || objRememberedValue2 == composerEmpty) {
                                objRememberedValue2 = new PlaybackAction(function2, movieEntity2, 1);
                                composerVector.g0(objRememberedValue2);
                            }
                            // Start over follows the column, with the restart icon and no focus
                            // modifier.
                            Assertions.iconButton("Start over", (oa.a_2) objRememberedValue2, null, AppIcons.restartIcon(), composerVector, 6, 4);
                            composerVector.p(false);
                        } else {
                            composerVector.V(-114499489);
                            boolean zChanged3 = composerVector.f(function2) | composerVector.f(movieEntity2);
                            Object objRememberedValue3 = composerVector.K();
                            if (zChanged3 || objRememberedValue3 == composerEmpty) {
                                objRememberedValue3 = new PlaybackAction(function2, movieEntity2, 2);
                                composerVector.g0(objRememberedValue3);
                            }
                            Assertions.actionButton("Play", (oa.a_2) objRememberedValue3, androidx.compose.ui.focus.a_2.a(companion, focusRequester), ButtonColors.defaultColors(), false, false, composerVector, 6, 48);
                            composerVector.p(false);
                        }
                        // Label and colors both come from the same favorite flag: true gives In
                        // favorites with filled colors, false gives Favorite with outlined ones.
                        String str = ((Boolean) state.getValue()).booleanValue() ? "In favorites" : "Favorite";
                        boolean zChanged4 = composerVector.h(detailViewModel);
                        Object objRememberedValue4 = composerVector.K();
                        if (zChanged4 || objRememberedValue4 == composerEmpty) {
                            // The toggle is a bound reference to the detail model's
                            // toggleFavorite, rebuilt only when the h check on that model returns
                            // true or the slot is empty, so a new model instance gets a fresh
                            // reference.
                            objRememberedValue4 = new ViewModelActionRef(0, detailViewModel, DetailViewModel.class, "toggleFavorite", "toggleFavorite()Lkotlinx/coroutines/Job;", 8, 1);
                            composerVector.g0(objRememberedValue4);
                        }
                        Assertions.iconButton(str, (oa.a_2) objRememberedValue4, null, ((Boolean) state.getValue()).booleanValue() ? FilledColors.filledColors() : ButtonColors.outlinedColors(), composerVector, 0, 4);
                    } else {
                        // Reached when the changed-bit check fails; none of the controls are
                        // emitted on this pass.
                        composerVector.Q();
                    }
                    return unit;
                }
            default:
                {
                    oa.c_2 function1 = (oa.c_2) contentRef;
                    n2_2 categoryState = (n2_2) onActionRef;
                    n2_2 categoriesState = (n2_2) favoritesRef;
                    SearchScope searchScope = (SearchScope) viewModelRef;
                    n2_2 playerStateHolder = (n2_2) playerStateRef;
                    x0.q_2 composerVector2 = (x0.q_2) composerArg;
                    int intValue2 = ((Integer) changedArg).intValue();
                    // Same changed-bit check as kind 0: for changed 2 or 6 the low bits are 2 and
                    // the second argument is false.
                    if (composerVector2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                        // The navState local picks the layout: true puts a 230-wide category
                        // column beside the list in a row, and false stacks category chips above a
                        // list weighted to fill the rest.
                        boolean booleanValue = ((Boolean) composerVector2.j(MainNavigation.navState)).booleanValue();
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        x.c_2 defaultLeftOrStart = x.h.c;
                        j1.h startAlignment = j1.c_2.u;
                        // The outer column fills the screen and holds the header row, then either
                        // the empty message or the weighted content box.
                        x.t_2 rememberColumnMeasure2 = x.r_2.a(defaultLeftOrStart, startAlignment, composerVector2, 0);
                        int hashCode2 = Long.hashCode(composerVector2.T);
                        k1_2 currentScope2 = composerVector2.l();
                        j1.r_2 modifier2 = j1.a_2.c(fillMaxSize, composerVector2);
                        i2.k_2.c.getClass();
                        i2.i_2 nodeConstructor2 = i2.j_2.b;
                        composerVector2.Z();
                        if (composerVector2.S) {
                            composerVector2.k(nodeConstructor2);
                        } else {
                            composerVector2.j0();
                        }
                        i2.h setMeasurePolicy = i2.j_2.f;
                        x0.b_2.v(rememberColumnMeasure2, setMeasurePolicy, composerVector2);
                        i2.h setLocalMap = i2.j_2.e;
                        x0.b_2.v(currentScope2, setLocalMap, composerVector2);
                        i2.h nodeSetter2 = i2.j_2.g;
                        if (composerVector2.S || !pa.j_2.b(composerVector2.K(), hashCode2)) {
                            a2.a_2.t(hashCode2, composerVector2, hashCode2, nodeSetter2);
                        }
                        i2.h setModifier = i2.j_2.d;
                        x0.b_2.v(modifier2, setModifier, composerVector2);
                        composerVector2.V(-1851479500);
                        j1.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                        float spacing = 10;
                        // The header row spans the full width with padding; the value 10 passed
                        // here is reused for the gap before the station count.
                        j1.r_2 headerModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, 16, spacing, 8, 4);
                        j1.i_2 verticalAlignment = j1.c_2.s;
                        x.i0_2 arrangementStart = x.h.a;
                        z0_2 rowPolicy = y0_2.a(arrangementStart, verticalAlignment, composerVector2, 48);
                        int hashCodeRow = Long.hashCode(composerVector2.T);
                        k1_2 currentScopeRow = composerVector2.l();
                        j1.r_2 modifierRow = j1.a_2.c(headerModifier, composerVector2);
                        composerVector2.Z();
                        if (composerVector2.S) {
                            composerVector2.k(nodeConstructor2);
                        } else {
                            composerVector2.j0();
                        }
                        x0.b_2.v(rowPolicy, setMeasurePolicy, composerVector2);
                        x0.b_2.v(currentScopeRow, setLocalMap, composerVector2);
                        if (composerVector2.S || !pa.j_2.b(composerVector2.K(), hashCodeRow)) {
                            a2.a_2.t(hashCodeRow, composerVector2, hashCodeRow, nodeSetter2);
                        }
                        x0.b_2.v(modifierRow, setModifier, composerVector2);
                        o2_2 stateHolder = l3_2.a;
                        h3_2.b("Radio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k3_2) composerVector2.j(stateHolder)).e, composerVector2, 6, 0, 131070);
                        List stationsValue = (List) state.getValue();
                        // The count appears only when the list is non-null and non-empty and the
                        // All category is selected. For example, 42 stations under All shows 42
                        // stations, while any other category, an empty list or a null list leaves
                        // numValueOf null and shows nothing.
                        Integer numValueOf = (stationsValue == null || stationsValue.size() <= 0 || !pa.j_2.b((CategorySelection) categoryState.getValue(), AllCategory.INSTANCE)) ? null : Integer.valueOf(stationsValue.size());
                        if (numValueOf == null) {
                            composerVector2.V(560172501);
                        } else {
                            composerVector2.V(560172502);
                            int stationCount = numValueOf.intValue();
                            // A 10-wide spacer separates the title from the count, which is drawn
                            // in the primary color.
                            x.b_2.d(androidx.compose.foundation.layout.c_2.l(companion, spacing), composerVector2);
                            h3_2.b(stationCount + " stations", null, AppColorValues.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((k3_2) composerVector2.j(stateHolder)).m, composerVector2, 0, 0, 131066);
                        }
                        composerVector2.p(false);
                        x.b_2.d(a1_2.a(), composerVector2);
                        // Header button callback: function1 wrapped in ArgAdapter variant 5,
                        // rebuilt only when the f check on function1 returns true or the slot is
                        // empty, and drawn with the radio icon lambda.
                        boolean zChanged5 = composerVector2.f(function1);
                        Object objRememberedValue5 = composerVector2.K();
                        if (zChanged5 || objRememberedValue5 == composerEmpty) {
                            objRememberedValue5 = new ArgAdapter(5, function1);
                            composerVector2.g0(objRememberedValue5);
                        }
                        o1_2.c((oa.a_2) objRememberedValue5, null, false, null, null, RadioComposablesKt.iconLambda, composerVector2, 1572864, 62);
                        composerVector2.p(true);
                        List stationItems = (List) state.getValue();
                        // The empty message shows only when the station list is loaded but empty,
                        // the All category is selected and the category list is empty. A null
                        // list, or an empty result under some other category, falls through to the
                        // list layout, so a filter that matches nothing never reads as a playlist
                        // without radio.
                        if (stationItems != null && stationItems.isEmpty() && pa.j_2.b((CategorySelection) categoryState.getValue(), AllCategory.INSTANCE) && ((List) categoriesState.getValue()).isEmpty()) {
                            composerVector2.V(-1850730293);
                            Assertions.emptyState("No radio stations", "This playlist doesn't include radio. Stations appear here automatically when your provider offers them.", null, null, composerVector2, 54, 12);
                            composerVector2.p(false);
                            composerVector2.p(false);
                        } else {
                            composerVector2.V(-1857583277);
                            composerVector2.p(false);
                            // Weight is fixed at 1.0, so weightSign is 1 and the error call below
                            // never runs; the same sign also guards the second weight element in
                            // the stacked layout.
                            double weight = 1.0F;
                            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
                            if (weightSign <= 0) {
                                y.a_2.a("invalid weight; must be greater than zero");
                            }
                            // The content box takes weight 1 with fill true, so it fills the
                            // height left in the outer column under the header.
                            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                            g2.p0_2 boxPolicy = x.l_2.d(j1.c_2.i, false);
                            int hashCodeBox = Long.hashCode(composerVector2.T);
                            k1_2 currentScopeBox = composerVector2.l();
                            j1.r_2 modifierBox = j1.a_2.c(weightElement, composerVector2);
                            composerVector2.Z();
                            if (composerVector2.S) {
                                composerVector2.k(nodeConstructor2);
                            } else {
                                composerVector2.j0();
                            }
                            x0.b_2.v(boxPolicy, setMeasurePolicy, composerVector2);
                            x0.b_2.v(currentScopeBox, setLocalMap, composerVector2);
                            if (composerVector2.S || !pa.j_2.b(composerVector2.K(), hashCodeBox)) {
                                a2.a_2.t(hashCodeBox, composerVector2, hashCodeBox, nodeSetter2);
                            }
                            x0.b_2.v(modifierBox, setModifier, composerVector2);
                            // Wide layout: a row filling the box, holding the category column and
                            // the station list side by side.
                            if (booleanValue) {
                                composerVector2.V(-2075684435);
                                z0_2 rowPolicy2 = y0_2.a(arrangementStart, j1.c_2.r, composerVector2, 0);
                                int hashCode3 = Long.hashCode(composerVector2.T);
                                k1_2 currentScope3 = composerVector2.l();
                                j1.r_2 modifier3 = j1.a_2.c(fillMaxSize, composerVector2);
                                composerVector2.Z();
                                if (composerVector2.S) {
                                    composerVector2.k(nodeConstructor2);
                                } else {
                                    composerVector2.j0();
                                }
                                x0.b_2.v(rowPolicy2, setMeasurePolicy, composerVector2);
                                x0.b_2.v(currentScope3, setLocalMap, composerVector2);
                                if (composerVector2.S || !pa.j_2.b(composerVector2.K(), hashCode3)) {
                                    a2.a_2.t(hashCode3, composerVector2, hashCode3, nodeSetter2);
                                }
                                x0.b_2.v(modifier3, setModifier, composerVector2);
                                List list = (List) categoriesState.getValue();
                                CategorySelection categorySelection = (CategorySelection) categoryState.getValue();
                                boolean zChanged6 = composerVector2.h(searchScope);
                                Object objRememberedValue6 = composerVector2.K();
                                if (zChanged6 || objRememberedValue6 == composerEmpty) {
                                    // setFilter is bound to the current search scope and rebuilt
                                    // only when the h check on the scope returns true or the slot
                                    // is empty; the play and toggleFavorite references below
                                    // follow the same pattern.
                                    objRememberedValue6 = new g1_2(1, searchScope, SearchScope.class, "setFilter", "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 24);
                                    composerVector2.g0(objRememberedValue6);
                                }
                                // The category column is 230 wide and full height; All stations
                                // labels the all entry, which is also the selection that enables
                                // the station count and the empty message.
                                LiveTvScreenKt.CategoryRow(list, categorySelection, (oa.c_2) (pa.h) objRememberedValue6, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.l(companion, 230), 1.0F), "All stations", composerVector2, 27648, 0);
                                PlayerState value = (PlayerState) playerStateHolder.getValue();
                                boolean zChanged7 = composerVector2.h(searchScope);
                                Object objRememberedValue7 = composerVector2.K();
                                if (zChanged7 || objRememberedValue7 == composerEmpty) {
                                    // Play and toggleFavorite each take a long station id, per
                                    // their (J) descriptors, and return a Job.
                                    objRememberedValue7 = new p2.h(1, searchScope, SearchScope.class, "play", "play(J)Lkotlinx/coroutines/Job;", 8, 6);
                                    composerVector2.g0(objRememberedValue7);
                                }
                                oa.c_2 function12 = (oa.c_2) objRememberedValue7;
                                boolean zChanged8 = composerVector2.h(searchScope);
                                Object objRememberedValue8 = composerVector2.K();
                                if (zChanged8 || objRememberedValue8 == composerEmpty) {
                                    objRememberedValue8 = new p2.h(1, searchScope, SearchScope.class, "toggleFavorite", "toggleFavorite(J)Lkotlinx/coroutines/Job;", 8, 7);
                                    composerVector2.g0(objRememberedValue8);
                                }
                                // Station list for the wide layout, given the current player state
                                // and both remembered callbacks.
                                RadioComposablesKt.stationList(stationItems, value, function12, (oa.c_2) objRememberedValue8, a1_2.a(), composerVector2, 0);
                                composerVector2.p(true);
                                composerVector2.p(false);
                            } else {
                                // Narrow layout: a column with chips on top and the list below,
                                // weighted to take the remaining height.
                                composerVector2.V(-2075351061);
                                x.t_2 rememberColumnMeasure3 = x.r_2.a(defaultLeftOrStart, startAlignment, composerVector2, 0);
                                int hashCode4 = Long.hashCode(composerVector2.T);
                                k1_2 currentScope4 = composerVector2.l();
                                j1.r_2 modifier4 = j1.a_2.c(companion, composerVector2);
                                composerVector2.Z();
                                if (composerVector2.S) {
                                    composerVector2.k(nodeConstructor2);
                                } else {
                                    composerVector2.j0();
                                }
                                x0.b_2.v(rememberColumnMeasure3, setMeasurePolicy, composerVector2);
                                x0.b_2.v(currentScope4, setLocalMap, composerVector2);
                                if (composerVector2.S || !pa.j_2.b(composerVector2.K(), hashCode4)) {
                                    a2.a_2.t(hashCode4, composerVector2, hashCode4, nodeSetter2);
                                }
                                x0.b_2.v(modifier4, setModifier, composerVector2);
                                List list2 = (List) categoriesState.getValue();
                                CategorySelection categorySelection2 = (CategorySelection) categoryState.getValue();
                                boolean zChanged9 = composerVector2.h(searchScope);
                                Object objRememberedValue9 = composerVector2.K();
                                if (zChanged9 || objRememberedValue9 == composerEmpty) {
                                    objRememberedValue9 = new g1_2(1, searchScope, SearchScope.class, "setFilter", "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 25);
                                    composerVector2.g0(objRememberedValue9);
                                }
                                LiveTvScreenKt.CategoryChips(list2, categorySelection2, (oa.c_2) (pa.h) objRememberedValue9, "All stations", composerVector2, 3072, 0);
                                PlayerState value2 = (PlayerState) playerStateHolder.getValue();
                                boolean zChanged10 = composerVector2.h(searchScope);
                                Object objRememberedValue10 = composerVector2.K();
                                if (zChanged10 || objRememberedValue10 == composerEmpty) {
                                    objRememberedValue10 = new p2.h(1, searchScope, SearchScope.class, "play", "play(J)Lkotlinx/coroutines/Job;", 8, 8);
                                    composerVector2.g0(objRememberedValue10);
                                }
                                oa.c_2 function13 = (oa.c_2) objRememberedValue10;
                                boolean zChanged11 = composerVector2.h(searchScope);
                                Object objRememberedValue11 = composerVector2.K();
                                if (zChanged11 || objRememberedValue11 == composerEmpty) {
                                    objRememberedValue11 = new p2.h(1, searchScope, SearchScope.class, "toggleFavorite", "toggleFavorite(J)Lkotlinx/coroutines/Job;", 8, 9);
                                    composerVector2.g0(objRememberedValue11);
                                }
                                oa.c_2 function14 = (oa.c_2) objRememberedValue11;
                                // Same check as before, with the same weightSign of 1, guarding
                                // the weight element built for the list.
                                if (weightSign <= 0) {
                                    y.a_2.a("invalid weight; must be greater than zero");
                                }
                                RadioComposablesKt.stationList(stationItems, value2, function13, function14, new LayoutWeightElement(1.0F, true), composerVector2, 0);
                                composerVector2.p(true);
                                composerVector2.p(false);
                            }
                            composerVector2.p(true);
                            // hasCurrent is the visibility flag passed with the enter and exit
                            // transitions below; it is true only while the player state's current
                            // item is non-null.
                            boolean hasCurrent = ((PlayerState) playerStateHolder.getValue()).current != null;
                            // This slide function is remembered once, with no key, so it is never
                            // rebuilt; the exit slide builds its own function the same way.
                            Object objRememberedValue12 = composerVector2.K();
                            if (objRememberedValue12 == composerEmpty) {
                                objRememberedValue12 = new t2.y_2(26);
                                composerVector2.g0(objRememberedValue12);
                            }
                            oa.c_2 function15 = (oa.c_2) objRememberedValue12;
                            w1_2 easing = o.f0_2.a;
                            long one = 1;
                            // packs (1, 1) into an IntOffset value
                            long offset = (one & 4294967295L) | (one << 32);
                            // Enter and exit use identical specs built from the same arguments: 0,
                            // 400 and the packed offset.
                            p.a1_2 enterSpec = p.d_2.m(0.0F, 400.0F, new f3.j_2(offset), 1);
                            // Variants 3 and 5 of the slide wrapper separate the enter slide from
                            // the exit slide, each driven by its own remembered function.
                            o.e0_2 enterSlide = new o.e0_2(3, function15);
                            o.k0_2 enterTransition = new o.k0_2(new v0_2(null, new t0_2(enterSlide, enterSpec), null, null, null, 61));
                            Object objRememberedValue13 = composerVector2.K();
                            if (objRememberedValue13 == composerEmpty) {
                                objRememberedValue13 = new t2.y_2(26);
                                composerVector2.g0(objRememberedValue13);
                            }
                            oa.c_2 function16 = (oa.c_2) objRememberedValue13;
                            p.a1_2 exitSpec = p.d_2.m(0.0F, 400.0F, new f3.j_2(offset), 1);
                            o.e0_2 exitSlide = new o.e0_2(5, function16);
                            // The panel content is a composable lambda capturing the search scope
                            // and the player state holder, and hasCurrent decides whether it is
                            // shown with the given enter and exit transitions.
                            androidx.compose.animation.b_2.c(hasCurrent, null, enterTransition, new o.l0_2(new v0_2(null, new t0_2(exitSlide, exitSpec), null, null, null, 61)), null, f1.f_2.d(2121237079, new c3.a_2(4, searchScope, playerStateHolder), composerVector2), composerVector2, 1600518, 18);
                            composerVector2.p(false);
                        }
                        composerVector2.p(true);
                    } else {
                        // Reached when the changed-bit check fails; no radio content is emitted on
                        // this pass.
                        composerVector2.Q();
                    }
                    return unit;
                }
        }
    }
}
