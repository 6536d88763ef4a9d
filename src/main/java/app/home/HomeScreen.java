/*
 * Renders the live-TV home screen as one composable body. It draws a header with playlist
 * switching, search and refresh, then a status sheet, then either an empty-state card or the
 * category and channel panes. The state holders and callbacks given to the constructor are read
 * inside i on every pass, so each pass draws from their current values. Callbacks bound to
 * HomeViewModel are cached through the composer and rebuilt only when composer.h(viewModel) is
 * true or the cached slot holds the empty marker x0.m_2.a. The value of MainNavigation.localTvMode
 * picks between a three-pane row (categories, channel list, details of the selected channel) and a
 * stacked layout with category chips above the channel list.
 */
package app.home;

import app.adapters.FunctionRefAdapter;
import app.cards.AppCardsKt;
import app.continuation.CallbackDispatcher;
import app.dispatch.ActionContent;
import app.dispatch.SwitchTask;
import app.guide.SelectionHandler;
import app.nav.MainNavigation;
import app.playlist.ChannelWithNow;
import app.playlist.PlaylistEntity;
import app.refs.DismissStatusRef;
import app.repo.ChannelFilter;
import app.playlist3.SyncStatus;
import app.select.ChannelSelectAction;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.n2_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

/**
 * Only holds what the constructor receives; all drawing happens in i, which reads the n2_2 fields
 * through getValue() and never writes them.
 */
public final class HomeScreen implements oa.e_2 {
    public final n2_2 $categories$delegate;
    public final n2_2 $channels$delegate;
    public final n2_2 $favorites$delegate;
    public final n2_2 $filter$delegate;
    public final n2_2 $playlists$delegate;
    public final n2_2 $query$delegate;
    public final n2_2 $selectedChannelId$delegate;
    public final n2_2 $selectedPlaylistId$delegate;
    public final n2_2 $selectedPlaylistState$delegate;
    public final n2_2 $status$delegate;
    /**
     * Used only to build the ActionContent shown in the empty state when there are no playlists.
     */
    public final oa.c_2 onAddPlaylist;
    /**
     * Shared by the SelectionHandler used for opening a channel and, in TV mode, by the
     * ChannelSelectAction behind the details pane's watch action.
     */
    public final oa.e_2 onPlay;
    public final HomeViewModel viewModel;

    /**
     * Parameter order differs from field order, so positional callers must pass the state holders
     * in exactly this order: filter, playlists, selected playlist, query, status, then
     * onAddPlaylist, then categories, channels, selected playlist id, selected channel id and
     * favorites.
     */
    public HomeScreen(HomeViewModel viewModel, oa.e_2 onPlay, w0_2 filterState, w0_2 playlistsState,
            w0_2 selectedPlaylistState, w0_2 queryState, w0_2 statusState, oa.c_2 onAddPlaylist,
            w0_2 categoriesState, w0_2 channelsState, w0_2 selectedPlaylistIdState, w0_2 selectedChannelIdState,
            w0_2 favoritesState) {
        this.viewModel = viewModel;
        this.onPlay = onPlay;
        this.$filter$delegate = filterState;
        this.$playlists$delegate = playlistsState;
        this.$selectedPlaylistState$delegate = selectedPlaylistState;
        this.$query$delegate = queryState;
        this.$status$delegate = statusState;
        this.onAddPlaylist = onAddPlaylist;
        this.$categories$delegate = categoriesState;
        this.$channels$delegate = channelsState;
        this.$selectedPlaylistId$delegate = selectedPlaylistIdState;
        this.$selectedChannelId$delegate = selectedChannelIdState;
        this.$favorites$delegate = favoritesState;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        x0.q_2 composer = (x0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed and the test (changed & 3) != 2 decide whether the body runs. For
        // example, changed = 2 makes the second argument false. When composer.N returns false,
        // only composer.Q() in the else branch runs and nothing is emitted.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Read once per pass and reused below both for the header and for choosing between the
            // TV row and the stacked layout.
            boolean isTv = (Boolean) composer.j(MainNavigation.localTvMode);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
            // Long.hashCode folds the 64-bit composer.T into an int as (int)(v ^ (v >>> 32)). For
            // example, T = (1L << 32) | 5 gives 1 ^ 5 = 4.
            int compositeKeyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            j1.r_2 modifier = j1.a_2.c(fillMaxSize, composer);
            i2.i_2 constructor = i2.j_2.b;
            // Start of the outer column node. The calls from here through setModifier must stay in
            // this order and are closed by composer.p(true) at the end of the composing branch.
            // Whether composer.k(constructor) or composer.j0() runs depends on composer.S.
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            i2.h setMeasurePolicy = i2.j_2.f;
            x0.b_2.v(columnPolicy, setMeasurePolicy, composer);
            i2.h setLocalMap = i2.j_2.e;
            x0.b_2.v(localMap, setLocalMap, composer);
            i2.h setCompositeKeyHash = i2.j_2.g;
            // The key hash is only written when composer.S is set or the value from composer.K()
            // differs from it according to pa.j_2.b. Otherwise the existing value is kept.
            if (composer.S || !pa.j_2.b(composer.K(), compositeKeyHash)) {
                a2.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            i2.h setModifier = i2.j_2.d;
            x0.b_2.v(modifier, setModifier, composer);
            // Group closed on every path by exactly one extra composer.p(false). In the
            // empty-state branch that is the second call, and in the non-empty branch it is the
            // call after the layout choice.
            composer.V(606471573);
            n2_2 playlistsState = this.$playlists$delegate;
            List playlists = (List) playlistsState.getValue();
            PlaylistEntity selectedPlaylist = (PlaylistEntity) $selectedPlaylistState$delegate.getValue();
            String query = (String) $query$delegate.getValue();
            HomeViewModel viewModel = this.viewModel;
            // Cache pattern repeated for every view-model callback below: reuse the value from
            // composer.K() unless composer.h(viewModel) reports a change or the slot still equals
            // empty, then build a fresh reference and pass it to composer.g0.
            boolean queryRefChanged = composer.h(viewModel);
            Object queryRef = composer.K();
            s0 empty = x0.m_2.a;
            if (queryRefChanged || queryRef == empty) {
                queryRef = new CallbackDispatcher(1, viewModel, HomeViewModel.class, "setQuery",
                        "setQuery(Ljava/lang/String;)V", 0, 0, 14);
                composer.g0(queryRef);
            }
            oa.c_2 onQueryChange = (oa.c_2) queryRef;
            boolean switchRefChanged = composer.h(viewModel);
            Object switchRef = composer.K();
            if (switchRefChanged || switchRef == empty) {
                switchRef = new FunctionRefAdapter(1, viewModel, HomeViewModel.class, "switchPlaylist",
                        "switchPlaylist(J)Lkotlinx/coroutines/Job;", 8, 2);
                composer.g0(switchRef);
            }
            oa.c_2 onPlaylistSwitch = (oa.c_2) switchRef;
            boolean refreshRefChanged = composer.h(viewModel);
            Object refreshRef = composer.K();
            if (refreshRefChanged || refreshRef == empty) {
                refreshRef = new ViewModelActionRef(0, viewModel, HomeViewModel.class, "refresh",
                        "refresh()Lkotlinx/coroutines/Job;", 8, 0);
                composer.g0(refreshRef);
            }
            oa.a_2 onRefresh = (oa.a_2) refreshRef;
            n2_2 statusState = $status$delegate;
            SyncStatus status = (SyncStatus) statusState.getValue();
            boolean loading;
            // A null status counts as not loading, so the header sees false both before any status
            // exists and while a status has loading unset.
            if (status != null && status.loading) {
                loading = true;
            } else {
                loading = false;
            }
            LiveTvScreenKt.GuideHeader(isTv, playlists, selectedPlaylist, query, onQueryChange, onPlaylistSwitch,
                    onRefresh, loading, composer, 0);
            // Status is read again and passed to OptionsSheet as is, possibly null; the null check
            // above applies only to the loading flag.
            SyncStatus currentStatus = (SyncStatus) statusState.getValue();
            boolean dismissRefChanged = composer.h(viewModel);
            Object dismissRef = composer.K();
            if (dismissRefChanged || dismissRef == empty) {
                dismissRef = new DismissStatusRef(0, viewModel, HomeViewModel.class, "dismissStatus", "dismissStatus()V",
                        0, 0, 9);
                composer.g0(dismissRef);
            }
            LiveTvScreenKt.OptionsSheet(currentStatus, (oa.a_2) dismissRef, composer, 0);
            // An empty playlists list shows only the EmptyState card with the add-playlist action;
            // the category and channel panes are not composed at all.
            if (((List) playlistsState.getValue()).isEmpty()) {
                composer.V(606833590);
                // The button content is ActionContent(1, onAddPlaylist) wrapped by f1.f_2.d under
                // a fixed key. The trailing 3126 and 4 are passed through unchanged.
                AppCardsKt.EmptyState("No playlists yet",
                        "Link this device to the Lumora portal or add an M3U / Xtream Codes playlist to start watching.",
                        null, f1.f_2.d(1728896684, new ActionContent(1, onAddPlaylist), composer), composer, 3126, 4);
                // Two closes are needed here: the first for group 606833590 and the second for the
                // outer group opened before the playlists were read.
                composer.p(false);
                composer.p(false);
            } else {
                // This group is opened and closed at once, so the non-empty branch adds an empty
                // group before the layout choice.
                composer.V(601609253);
                composer.p(false);
                oa.e_2 onPlay = this.onPlay;
                n2_2 filterState = this.$filter$delegate;
                n2_2 categoriesState = this.$categories$delegate;
                n2_2 channelsState = this.$channels$delegate;
                n2_2 playlistIdState = this.$selectedPlaylistId$delegate;
                n2_2 selectedChannelIdState = this.$selectedChannelId$delegate;
                // TV mode lays out a row of three panes: CategoryRow given the fixed value 230,
                // ChannelList weighted to take the rest, and ChannelDetails given the fixed value
                // 340.
                if (isTv) {
                    composer.V(607485892);
                    // The row node follows the same emit sequence as the outer column, reusing its
                    // constructor and setters, and is closed by composer.p(true) after
                    // ChannelDetails.
                    z0_2 rowPolicy = y0_2.a(x.h.a, j1.c_2.r, composer, 0);
                    int rowKeyHash = Long.hashCode(composer.T);
                    k1_2 rowLocalMap = composer.l();
                    j1.r_2 rowModifier = j1.a_2.c(fillMaxSize, composer);
                    composer.Z();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.j0();
                    }
                    x0.b_2.v(rowPolicy, setMeasurePolicy, composer);
                    x0.b_2.v(rowLocalMap, setLocalMap, composer);
                    if (composer.S || !pa.j_2.b(composer.K(), rowKeyHash)) {
                        a2.a_2.t(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }
                    x0.b_2.v(rowModifier, setModifier, composer);
                    List categories = (List) categoriesState.getValue();
                    ChannelFilter filter = (ChannelFilter) filterState.getValue();
                    boolean filterRefChanged = composer.h(viewModel);
                    Object filterRef = composer.K();
                    if (filterRefChanged || filterRef == empty) {
                        filterRef = new CallbackDispatcher(1, viewModel, HomeViewModel.class, "setFilter",
                                "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 15);
                        composer.g0(filterRef);
                    }
                    oa.c_2 onFilterChange = (oa.c_2) filterRef;
                    j1.o_2 modifierCompanion = j1.o_2.a;
                    // Filter changes go through setFilter on the view model. The current filter
                    // comes from filterState, so the highlighted category follows the view model's
                    // state rather than local state.
                    LiveTvScreenKt.CategoryRow(categories, filter, onFilterChange,
                            androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.l(modifierCompanion, 230), 1.0F),
                            null, composer, 3072, 16);
                    List channels = (List) channelsState.getValue();
                    ChannelFilter channelFilter = (ChannelFilter) filterState.getValue();
                    long playlistId = ((Number) playlistIdState.getValue()).longValue();
                    Long selectedChannelId = (Long) selectedChannelIdState.getValue();
                    boolean selectRefChanged = composer.h(viewModel);
                    Object selectRef = composer.K();
                    if (selectRefChanged || selectRef == empty) {
                        selectRef = new CallbackDispatcher(1, viewModel, HomeViewModel.class, "select", "select(J)V",
                                0, 0, 16);
                        composer.g0(selectRef);
                    }
                    oa.c_2 onSelect = (oa.c_2) selectRef;
                    // The non-short-circuit | makes both composer.f calls run on every pass, so
                    // the same sequence of composer calls happens whatever the first one returns.
                    // Changing it to || would alter that sequence.
                    boolean openChanged = composer.f(onPlay) | composer.f(filterState);
                    Object openRef = composer.K();
                    if (openChanged || openRef == empty) {
                        // SelectionHandler with variant 1 pairs onPlay with the filter state. The
                        // stacked layout builds its own instance with variant 2.
                        openRef = new SelectionHandler(onPlay, filterState, 1);
                        composer.g0(openRef);
                    }
                    oa.c_2 onOpen = (oa.c_2) openRef;
                    boolean favoriteRefChanged = composer.h(viewModel);
                    Object favoriteRef = composer.K();
                    if (favoriteRefChanged || favoriteRef == empty) {
                        favoriteRef = new FunctionRefAdapter(1, viewModel, HomeViewModel.class, "toggleFavorite",
                                "toggleFavorite(J)Lkotlinx/coroutines/Job;", 8, 3);
                        composer.g0(favoriteRef);
                    }
                    oa.c_2 onToggleFavorite = (oa.c_2) favoriteRef;
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // LayoutWeightElement(1.0F, true) gives the list weight 1 with fill, so it
                    // takes the space the two fixed panes leave in the row.
                    LiveTvScreenKt.ChannelList(channels, channelFilter, playlistId, selectedChannelId, onSelect, onOpen,
                            onToggleFavorite,
                            androidx.compose.foundation.layout.c_2.b(new LayoutWeightElement(1.0F, true), 1.0F),
                            composer, 0);
                    // Linear scan for the first channel whose channelId equals the selected id,
                    // which is re-read on each step. With ids [3, 7, 9] and selection 7 it stops
                    // at the second item. With selection 5, a null selection or a null list,
                    // selectedChannel stays null.
                    Iterable channelItems = (List) channelsState.getValue();
                    ChannelWithNow selectedChannel = null;
                    Object match = null;
                    if (channelItems != null) {
                        for (Object item : channelItems) {
                            long channelId = ((ChannelWithNow) item).channelId;
                            Long selectedId = (Long) selectedChannelIdState.getValue();
                            if (selectedId != null && channelId == selectedId.longValue()) {
                                match = item;
                                break;
                            }
                        }
                        selectedChannel = (ChannelWithNow) match;
                    }
                    List favorites = (List) $favorites$delegate.getValue();
                    long currentPlaylistId = ((Number) playlistIdState.getValue()).longValue();
                    // Rebuilt when the selected channel, onPlay or the filter state changes. Again
                    // | keeps all three composer.f calls running.
                    boolean watchChanged = composer.f(selectedChannel) | composer.f(onPlay) | composer.f(filterState);
                    Object watchAction = composer.K();
                    if (watchChanged || watchAction == empty) {
                        // selectedChannel may be null here; the action is still built and passed
                        // to ChannelDetails.
                        watchAction = new ChannelSelectAction(selectedChannel, onPlay, filterState, 1);
                        composer.g0(watchAction);
                    }
                    oa.a_2 onWatch = (oa.a_2) watchAction;
                    boolean programChanged = composer.f(selectedChannel) | composer.h(viewModel);
                    Object programAction = composer.K();
                    if (programChanged || programAction == empty) {
                        // Rebuilt when either the selected channel or the view model changes. The
                        // constant 10 is passed to SwitchTask as is.
                        programAction = new SwitchTask(10, selectedChannel, viewModel);
                        composer.g0(programAction);
                    }
                    // Favorites and the current playlist id are read fresh so the details pane
                    // reflects the latest values. The value 196608 is passed through unchanged.
                    LiveTvScreenKt.ChannelDetails(selectedChannel, favorites, currentPlaylistId, onWatch,
                            (oa.a_2) programAction,
                            androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.l(modifierCompanion, 340), 1.0F),
                            composer, 196608);
                    // Closes the row node, then group 607485892. Removing either would leave the
                    // outer group's close unbalanced.
                    composer.p(true);
                    composer.p(false);
                } else {
                    // Phone layout: chips and list stack inside the outer column, with no details
                    // pane and no selected-channel lookup.
                    composer.V(608427207);
                    List categories = (List) categoriesState.getValue();
                    ChannelFilter filter = (ChannelFilter) filterState.getValue();
                    boolean filterRefChanged = composer.h(viewModel);
                    Object filterRef = composer.K();
                    if (filterRefChanged || filterRef == empty) {
                        filterRef = new CallbackDispatcher(1, viewModel, HomeViewModel.class, "setFilter",
                                "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 17);
                        composer.g0(filterRef);
                    }
                    // Same setFilter binding as the TV branch, but cached under its own slot with
                    // the final argument 17.
                    LiveTvScreenKt.CategoryChips(categories, filter, (oa.c_2) filterRef, null, composer, 0, 8);
                    List channels = (List) channelsState.getValue();
                    ChannelFilter channelFilter = (ChannelFilter) filterState.getValue();
                    long playlistId = ((Number) playlistIdState.getValue()).longValue();
                    Long selectedChannelId = (Long) selectedChannelIdState.getValue();
                    boolean selectRefChanged = composer.h(viewModel);
                    Object selectRef = composer.K();
                    if (selectRefChanged || selectRef == empty) {
                        selectRef = new CallbackDispatcher(1, viewModel, HomeViewModel.class, "select", "select(J)V",
                                0, 0, 18);
                        composer.g0(selectRef);
                    }
                    oa.c_2 onSelect = (oa.c_2) selectRef;
                    boolean openChanged = composer.f(onPlay) | composer.f(filterState);
                    Object openRef = composer.K();
                    if (openChanged || openRef == empty) {
                        // Variant 2 of SelectionHandler, paired with the same onPlay and filter
                        // state as in TV mode.
                        openRef = new SelectionHandler(onPlay, filterState, 2);
                        composer.g0(openRef);
                    }
                    oa.c_2 onOpen = (oa.c_2) openRef;
                    boolean favoriteRefChanged = composer.h(viewModel);
                    Object favoriteRef = composer.K();
                    if (favoriteRefChanged || favoriteRef == empty) {
                        favoriteRef = new FunctionRefAdapter(1, viewModel, HomeViewModel.class, "toggleFavorite",
                                "toggleFavorite(J)Lkotlinx/coroutines/Job;", 8, 1);
                        composer.g0(favoriteRef);
                    }
                    oa.c_2 onToggleFavorite = (oa.c_2) favoriteRef;
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Here the weight element is passed directly, so the list fills the column
                    // height left after the header and chips.
                    LiveTvScreenKt.ChannelList(channels, channelFilter, playlistId, selectedChannelId, onSelect, onOpen,
                            onToggleFavorite, new LayoutWeightElement(1.0F, true), composer, 0);
                    composer.p(false);
                }
                // Closes the outer group opened before the playlists were read, for both layout
                // branches.
                composer.p(false);
            }
            // Closes the outer column node opened at the top of the composing branch.
            composer.p(true);
        } else {
            composer.Q();
        }
        // Both the composing and the skipped paths return the same aa.b0_2.a value.
        return aa.b0_2.a;
    }
}
