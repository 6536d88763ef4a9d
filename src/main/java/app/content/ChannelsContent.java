/*
 * Renders one of five composable bodies chosen by kind, from five stored values whose meaning
 * changes with kind. The composer arrives as the first argument of i, and an Integer flag set
 * arrives as the second. Kinds 0 and 2 draw their own UI: kind 0 shows an episode's play and
 * favorite buttons, and kind 2 shows a channel organizer with category chips and then a loading
 * box, an empty message or a reorderable list. Kind 1, kind 3 and every other kind pass their
 * values straight on to an activation screen, a radio station item or a station list. Actions
 * handed to child composables are created only when the composer reports a changed input or its K
 * slot returns the empty marker; otherwise the slot's value is reused.
 */
package app.content;

import app.activation.ActivationScreenKt;
import app.activation.ActivationState;
import app.activation.ActivationViewModel;
import app.callbacks.ViewModelCallback;
import app.compose.ui.ChannelViewModel;
import app.home.LiveTvScreenKt;
import app.home.ViewModelActionRef;
import app.player.RadioStation;
import app.playlist.EpisodeEntity;
import app.playlist3.CategorySelection;
import app.playlist3.FavoritesCategory;
import app.radio.ui.RadioComposablesKt;
import app.reorder.ReorderListKt;
import app.theme.AppColorValues;
import app.theme.AppColors;
import app.ui.Assertions;
import app.util.ModelHashHelper;

import app.continuation.g1_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;
import u0.m1_2;

import app.compose.applier.k1_2;
import app.compose.applier.n2_2;
import app.compose.applier.o2_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

/**
 * kind fixes both the casts applied to the five fields and the branch of i that runs. The two
 * typed constructors set kind to 0 and 2, and the general constructor takes it from the caller.
 */
public final class ChannelsContent implements oa.e_2 {
    // Selects which composable body this lambda renders.
    public final int kind;
    /**
     * Cast per kind: the episode (0), the activation state (1), the channel view model (2), a
     * radio station (3) or the station list (any other kind).
     */
    public final Object subject;
    /**
     * Despite the name, holds the playlist view model (0), the activation view model (1), the
     * selection state (2), the first station action (3) or the current station (any other kind).
     */
    public final Object model;
    /**
     * Holds the play callback (0), the primary action (1), the channel list state (2), the second
     * station action (3) or the primary callback (any other kind).
     */
    public final Object onSelect;
    /**
     * Holds the list state whose emptiness picks the Play or Continue wording (0), the secondary
     * action (1), AppColors (2), the third station action (3) or the secondary callback (any other
     * kind).
     */
    public final Object filterState;
    /**
     * Holds the favorite flag state (0), a modifier (1), the categories state (2), the fourth
     * station action (3) or a modifier (any other kind).
     */
    public final Object flow;

    /**
     * Values go into the fields in argument order, and kind comes from the caller, so each value
     * must match the cast that i applies to that field for this kind, or i throws
     * ClassCastException.
     */
    public ChannelsContent(Object subject, Object model, aa.e_2 onSelect, aa.e_2 filterState, Object flow, int mask, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.model = model;
        this.onSelect = onSelect;
        this.filterState = filterState;
        this.flow = flow;
    }

    /**
     * Builds kind 0. filterState must hold a List and favoriteState a Boolean, because i casts
     * their getValue results to those types.
     */
    public ChannelsContent(EpisodeEntity episode, PlaylistViewModel viewModel, oa.c_2 onSelect,
                           w0_2 filterState, w0_2 favoriteState) {
        this.kind = 0;
        this.subject = episode;
        this.model = viewModel;
        this.onSelect = onSelect;
        this.filterState = filterState;
        this.flow = favoriteState;
    }

    /**
     * Builds kind 2. The states are not stored in argument order: categories go to flow, selection
     * to model, channels to onSelect and the colors to filterState, which matches the casts in i.
     */
    public ChannelsContent(ChannelViewModel viewModel, w0_2 categoriesState, w0_2 selectionState,
                           w0_2 channelsState, AppColors appColors) {
        this.kind = 2;
        this.subject = viewModel;
        this.flow = categoriesState;
        this.model = selectionState;
        this.onSelect = channelsState;
        this.filterState = appColors;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    EpisodeEntity episode = (EpisodeEntity) this.subject;
                    PlaylistViewModel viewModel = (PlaylistViewModel) this.model;
                    oa.c_2 onSelect = (oa.c_2) this.onSelect;
                    n2_2 filterState = (w0_2) this.filterState;
                    n2_2 favoriteState = (n2_2) this.flow;
                    x0.q_2 composer = (x0.q_2) p1;
                    int flags = (Integer) p2;
                    // The body runs only when N accepts the low flag bit together with whether
                    // flags & 3 differs from 2. For example, flags 2 gives 0 and false, while
                    // flags 3 gives 1 and true. When N refuses, only Q is called and nothing is
                    // drawn.
                    if (composer.N(flags & 1, (flags & 3) != 2)) {
                        s0 empty = x0.m_2.a;
                        // Each branch makes one V call with its own key and one p(false) call, so
                        // the call sequence stays balanced whether or not an episode exists. A
                        // null episode simply shows no play button.
                        if (episode == null) {
                            composer.V(-39695389);
                            composer.p(false);
                        } else {
                            int episodeNum = episode.episodeNum;
                            int season = episode.season;
                            composer.V(-39695388);
                            // The prefix is Continue S when the list in filterState has entries
                            // and Play S when it is empty. The season, episodeNum, prefix and the
                            // separator E are all handed to h, which builds the label.
                            String label = ModelHashHelper.h(season, episodeNum,
                                    ((List) filterState.getValue()).isEmpty() ? "Play S" : "Continue S", " E");
                            // The | operator is used instead of ||, so both f calls run every
                            // time. A new PlaylistDao for this callback and episode is made only
                            // when either input reports a change or the slot holds the empty
                            // marker, and g0 then stores it.
                            boolean changed = composer.f(onSelect) | composer.f(episode);
                            Object playAction = composer.K();
                            if (changed || playAction == empty) {
                                playAction = new PlaylistDao(onSelect, episode, 0);
                                composer.g0(playAction);
                            }
                            Assertions.d(label, (oa.a_2) playAction, null, ac.d_2.s(), false, false, composer, 0, 52);
                            composer.p(false);
                        }
                        // The label and the icon follow the same Boolean. When it is true, the
                        // label is In favorites and the icon comes from ac.l_2.w(). When it is
                        // false, the label is Favorite and the icon comes from ac.d_2.r().
                        String favoriteLabel = ((Boolean) favoriteState.getValue()).booleanValue() ? "In favorites" : "Favorite";
                        boolean viewModelChanged = composer.h(viewModel);
                        Object favoriteAction = composer.K();
                        if (viewModelChanged || favoriteAction == empty) {
                            // This reference targets toggleFavorite on the view model. It is
                            // rebuilt only when h reports that the view model changed or the slot
                            // is empty.
                            favoriteAction = new ViewModelActionRef(0, viewModel, PlaylistViewModel.class, "toggleFavorite",
                                    "toggleFavorite()Lkotlinx/coroutines/Job;", 8, 2);
                            composer.g0(favoriteAction);
                        }
                        Assertions.e(favoriteLabel, (oa.a_2) favoriteAction, null,
                                ((Boolean) favoriteState.getValue()).booleanValue() ? ac.l_2.w() : ac.d_2.r(),
                                composer, 0, 4);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            case 1:
                {
                    ActivationState activationState = (ActivationState) this.subject;
                    ActivationViewModel viewModel = (ActivationViewModel) this.model;
                    oa.a_2 primaryAction = (oa.a_2) this.onSelect;
                    oa.a_2 secondaryAction = (oa.a_2) this.filterState;
                    j1.r_2 modifier = (j1.r_2) this.flow;
                    x0.q_2 composer = (x0.q_2) p1;
                    ((Integer) p2).getClass();
                    // p2 is only type-checked. The call passes the value from x0.b_2.y(27649) in
                    // its place, along with the five stored values in field order.
                    ActivationScreenKt.ActivationContent(activationState, viewModel, primaryAction, secondaryAction,
                            modifier, composer, x0.b_2.y(27649));
                    break;
                }
            case 2:
                {
                    ChannelViewModel viewModel = (ChannelViewModel) this.subject;
                    n2_2 categoriesState = (n2_2) this.flow;
                    n2_2 selectionState = (n2_2) this.model;
                    n2_2 channelsState = (n2_2) this.onSelect;
                    AppColors appColors = (AppColors) this.filterState;
                    x0.q_2 composer = (x0.q_2) p1;
                    int flags = (Integer) p2;
                    // This uses the same N test as kind 0. When N refuses, Q runs and none of the
                    // column content is emitted.
                    if (composer.N(flags & 1, (flags & 3) != 2)) {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        k1_2 locals = composer.l();
                        j1.r_2 columnModifier = j1.a_2.c(fillMaxSize, composer);
                        i2.k_2.c.getClass();
                        i2.i_2 nodeFactory = i2.j_2.b;
                        // Z is called first, and then either k with the node factory when S is
                        // true or j0 otherwise. After that the policy, locals, hash and modifier
                        // are written through their i2.j_2 setters, and the inner box later
                        // repeats this same sequence.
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
                        // The hash is written only when S is true or when K's value differs from
                        // hashCode, so an equal stored value skips the t call.
                        if (composer.S || !pa.j_2.b(composer.K(), hashCode)) {
                            ModelHashHelper.t(hashCode, composer, hashCode, setHash);
                        }
                        i2.h setModifier = i2.j_2.d;
                        x0.b_2.v(columnModifier, setModifier, composer);
                        o2_2 typographyLocal = l3_2.a;
                        t2.m0_2 titleStyle = ((k3_2) composer.j(typographyLocal)).e;
                        j1.o_2 base = j1.o_2.a;
                        float horizontalPadding = 16;
                        // Inside the column, the title and the hint come first, then the category
                        // chips, and then one of three bodies for the channel list.
                        h3_2.b("Organize channels",
                                androidx.compose.foundation.layout.a_2.o(base, horizontalPadding, 12, 0.0F, 0.0F, 12), 0L, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 131068);
                        t2.m0_2 hintStyle = ((k3_2) composer.j(typographyLocal)).l;
                        long hintColor = AppColorValues.textSecondary;
                        h3_2.b("Drag the handle (or use the arrows) to reorder. Tap the heart to favorite and the eye to hide.",
                                androidx.compose.foundation.layout.a_2.l(base, horizontalPadding, 4), hintColor, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, hintStyle, composer, 54, 0, 131064);
                        List categories = (List) categoriesState.getValue();
                        CategorySelection selection = (CategorySelection) selectionState.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object setFilter = composer.K();
                        s0 empty = x0.m_2.a;
                        if (viewModelChanged || setFilter == empty) {
                            // The setFilter reference is rebuilt only when the view model changes
                            // or the slot is empty. It is then cast to oa.c_2 for the chips.
                            g1_2 setFilterRef = new g1_2(1, viewModel, ChannelViewModel.class, "setFilter",
                                    "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 22);
                            composer.g0(setFilterRef);
                            setFilter = setFilterRef;
                        }
                        LiveTvScreenKt.CategoryChips(categories, selection, (oa.c_2) (pa.h) setFilter, null, composer, 0, 8);
                        List channels = (List) channelsState.getValue();
                        // There are three outcomes. A null list gives a full-size box holding
                        // m1_2.a drawn in appColors.accent, an empty list gives a message, and any
                        // other list gives the reorderable list.
                        if (channels == null) {
                            composer.V(-299419632);
                            g2.p0_2 boxPolicy = x.l_2.d(j1.c_2.m, false);
                            int boxHash = Long.hashCode(composer.T);
                            k1_2 boxLocals = composer.l();
                            j1.r_2 boxModifier = j1.a_2.c(fillMaxSize, composer);
                            composer.Z();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            x0.b_2.v(boxPolicy, setPolicy, composer);
                            x0.b_2.v(boxLocals, setLocals, composer);
                            if (composer.S || !pa.j_2.b(composer.K(), boxHash)) {
                                ModelHashHelper.t(boxHash, composer, boxHash, setHash);
                            }
                            x0.b_2.v(boxModifier, setModifier, composer);
                            m1_2.a(null, appColors.accent, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                            // p(true) closes the box that was opened after V, and p(false) then
                            // matches that V.
                            composer.p(true);
                            composer.p(false);
                        } else if (channels.isEmpty()) {
                            composer.V(-299414520);
                            CategorySelection currentSelection = (CategorySelection) selectionState.getValue();
                            FavoritesCategory favorites = FavoritesCategory.INSTANCE;
                            // The selection is read twice, once for each string, and each read is
                            // compared with FavoritesCategory through pa.j_2.b. For example, an
                            // empty favorites view shows No favorites yet with the heart hint, and
                            // any other empty category shows No channels with This category is
                            // empty.
                            Assertions.c(pa.j_2.b(currentSelection, favorites) ? "No favorites yet" : "No channels",
                                    pa.j_2.b((CategorySelection) selectionState.getValue(), favorites)
                                    ? "Mark channels with the heart to build your favorites list, then reorder them here."
                                    : "This category is empty.", null, null, composer, 0, 12);
                            composer.p(false);
                        } else {
                            composer.V(-299404068);
                            // Each of the three callbacks tests h(viewModel) and its own slot on
                            // its own. Move uses ViewModelCallback kind 10, while favorite and
                            // hidden use p2.h references to toggleFavorite and toggleHidden.
                            boolean moveChanged = composer.h(viewModel);
                            Object moveAction = composer.K();
                            if (moveChanged || moveAction == empty) {
                                moveAction = new ViewModelCallback(10, viewModel);
                                composer.g0(moveAction);
                            }
                            oa.e_2 onMove = (oa.e_2) moveAction;
                            boolean favoriteChanged = composer.h(viewModel);
                            Object favoriteAction = composer.K();
                            if (favoriteChanged || favoriteAction == empty) {
                                p2.h toggleFavoriteRef = new p2.h(1, viewModel, ChannelViewModel.class, "toggleFavorite",
                                        "toggleFavorite(J)Lkotlinx/coroutines/Job;", 8, 4);
                                composer.g0(toggleFavoriteRef);
                                favoriteAction = toggleFavoriteRef;
                            }
                            oa.c_2 onToggleFavorite = (oa.c_2) favoriteAction;
                            boolean hiddenChanged = composer.h(viewModel);
                            Object hiddenAction = composer.K();
                            if (hiddenChanged || hiddenAction == empty) {
                                p2.h toggleHiddenRef = new p2.h(1, viewModel, ChannelViewModel.class, "toggleHidden",
                                        "toggleHidden(Lcom/bralavo/app/data/db/ChannelWithNow;)Lkotlinx/coroutines/Job;",
                                        8, 5);
                                composer.g0(toggleHiddenRef);
                                hiddenAction = toggleHiddenRef;
                            }
                            ReorderListKt.ReorderableChannelList(channels, onMove, onToggleFavorite, (oa.c_2) hiddenAction, composer, 0);
                            composer.p(false);
                        }
                        // Matches the column's Z call near the top of this case. It runs after
                        // every list branch has made its own p(false).
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            case 3:
                {
                    RadioStation station = (RadioStation) this.subject;
                    oa.a_2 firstAction = (oa.a_2) this.model;
                    oa.a_2 secondAction = (oa.a_2) this.onSelect;
                    oa.a_2 thirdAction = (oa.a_2) this.filterState;
                    oa.a_2 fourthAction = (oa.a_2) this.flow;
                    x0.q_2 composer = (x0.q_2) p1;
                    ((Integer) p2).getClass();
                    // Passes the station and the four actions in stored order, with x0.b_2.y(1) in
                    // place of p2.
                    RadioComposablesKt.RadioStationItem(station, firstAction, secondAction, thirdAction, fourthAction,
                            composer, x0.b_2.y(1));
                    break;
                }
            default:
                {
                    // Reached for kind 4 and for any other kind value not matched above.
                    List stations = (List) this.subject;
                    RadioStation currentStation = (RadioStation) this.model;
                    oa.c_2 primaryCallback = (oa.c_2) this.onSelect;
                    oa.c_2 secondaryCallback = (oa.c_2) this.filterState;
                    j1.r_2 modifier = (j1.r_2) this.flow;
                    x0.q_2 composer = (x0.q_2) p1;
                    ((Integer) p2).getClass();
                    RadioComposablesKt.StationList(stations, currentStation, primaryCallback, secondaryCallback, modifier,
                            composer, x0.b_2.y(1));
                    break;
                }
        }
        return aa.b0_2.a;
    }
}
