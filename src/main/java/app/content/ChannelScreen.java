/*
 * Composes a catalogue screen for one kind of content. It shows a header row with the title, an
 * optional formatted count and an action button, then a load-state banner, then either the content
 * area or an empty-state message. Most inputs are n2_2 holders read with getValue during
 * composition; callbacks and a coroutine scope are handed on to EmptyMessage. When the count is
 * anything but zero (null included), the wide layout puts a channel sidebar of width 230 beside
 * the content, and the narrow layout puts a filter row above content weighted to fill the
 * remaining space. A count of exactly zero shows an empty state whose wording depends on loading
 * and on whether a playlist is selected.
 */
package app.content;

import app.continuation.g1_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.common.EmptyStateKt;
import app.home.HomeAction;
import app.home.LiveTvScreenKt;
import app.playlist.PlaylistEntity;
import app.repo.CatalogLoadState;
import app.repo.ChannelFilter;
import app.theme.ThemeColors;
import app.ui.UiLocals;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;
import u0.o1_2;

import x.a1_2;
import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.n2_2;
import app.compose.applier.o2_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

public final class ChannelScreen implements oa.e_2 {
    public final String title;
    /**
     * Receiver of the setFilter reference built below, and also forwarded to EmptyMessage.
     */
    public final WatchProgressViewModel filter;
    public final String categoryName;
    public final oa.c_2 onChannelClick;
    /**
     * Holds an Integer or null; null or a value of 0 or less hides the header count, and exactly 0
     * switches the body to the empty state.
     */
    public final n2_2 channelCount;
    /**
     * Holds a CatalogLoadState or null; its loading and error fields drive both the banner and the
     * empty-state wording.
     */
    public final n2_2 loadState;
    /**
     * Only tested for null, to choose the "Add a playlist first." message.
     */
    public final n2_2 selectedPlaylist;
    public final g7.b_2 playlistSource;
    public final oa.c_2 onFavoriteToggle;
    public final n2_2 favoriteState;
    public final n2_2 filterState;
    public final ab.w_2 scope;
    public final oa.c_2 onRefresh;
    public final n2_2 channelsState;

    public ChannelScreen(String title, WatchProgressViewModel filter, String categoryName, oa.c_2 onChannelClick,
            w0_2 channelCount, w0_2 loadState, w0_2 selectedPlaylist, g7.b_2 playlistSource,
            oa.c_2 onFavoriteToggle, w0_2 favoriteState, w0_2 filterState, ab.w_2 scope, oa.c_2 onRefresh,
            w0_2 channelsState) {
        this.title = title;
        this.filter = filter;
        this.categoryName = categoryName;
        this.onChannelClick = onChannelClick;
        this.channelCount = channelCount;
        this.loadState = loadState;
        this.selectedPlaylist = selectedPlaylist;
        this.playlistSource = playlistSource;
        this.onFavoriteToggle = onFavoriteToggle;
        this.favoriteState = favoriteState;
        this.filterState = filterState;
        this.scope = scope;
        this.onRefresh = onRefresh;
        this.channelsState = channelsState;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        x0.q_2 composer = (x0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Boxed once and passed as the changed flags to both content.g calls.
        Integer integer = 48;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Read from UiLocals.LocalWideLayout; chooses the sidebar layout over the filter-row
            // layout below, and is also passed to EmptyMessage.
            boolean wideLayout = (Boolean) composer.j(UiLocals.LocalWideLayout);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
            // Hash for the outer column. The same sequence of composer.Z, the composer.S choice,
            // and the x0.b_2.v and a2.a_2.t writes is repeated for the header row and the wide
            // split row, each with its own hash.
            int hashCode = Long.hashCode(composer.T);
            k1_2 columnLocals = composer.l();
            j1.r_2 columnModifier = j1.a_2.c(fillMaxSize, composer);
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
            x0.b_2.v(columnLocals, setLocals, composer);
            i2.h setHash = i2.j_2.g;
            if (composer.S || !pa.j_2.b(composer.K(), hashCode)) {
                a2.a_2.t(hashCode, composer, hashCode, setHash);
            }
            i2.h setModifier = i2.j_2.d;
            x0.b_2.v(columnModifier, setModifier, composer);
            composer.V(1360220539);
            j1.o_2 modifier = j1.o_2.a;
            j1.r_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            float spacing = 10;
            // Full-width header padded with 16, 10, 8 and 4 through a_2.n; the 10 is also used for
            // the gap before the count.
            j1.r_2 headerModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, 16, spacing, 8, 4);
            j1.i_2 verticalAlignment = j1.c_2.s;
            x.i0_2 arrangement = x.h.a;
            z0_2 rowPolicy = y0_2.a(arrangement, verticalAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            k1_2 rowLocals = composer.l();
            j1.r_2 rowModifier = j1.a_2.c(headerModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            x0.b_2.v(rowPolicy, setPolicy, composer);
            x0.b_2.v(rowLocals, setLocals, composer);
            if (composer.S || !pa.j_2.b(composer.K(), rowHash)) {
                a2.a_2.t(rowHash, composer, rowHash, setHash);
            }
            x0.b_2.v(rowModifier, setModifier, composer);
            o2_2 typography = l3_2.a;
            t2.m0_2 titleStyle = ((k3_2) composer.j(typography)).e;
            String title = this.title;
            h3_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
            n2_2 channelCount = this.channelCount;
            Number count = (Integer) channelCount.getValue();
            // Null and any value of 0 or less both become null, so 0 or -3 show no count while
            // 1234 is shown.
            if (count == null || count.intValue() <= 0) {
                count = null;
            }
            if (count == null) {
                composer.V(-1837537430);
                composer.p(false);
            } else {
                composer.V(-1837537429);
                Object[] formatArgs = new Object[1];
                int countValue = count.intValue();
                x.b_2.d(androidx.compose.foundation.layout.c_2.l(modifier, spacing), composer);
                formatArgs[0] = countValue;
                // %,d groups digits by the default locale, so 1234567 appears as "1,234,567" under
                // an English locale.
                String countText = String.format("%,d", Arrays.copyOf(formatArgs, 1));
                t2.m0_2 countStyle = ((k3_2) composer.j(typography)).m;
                h3_2.b(countText, null, ThemeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        countStyle, composer, 0, 0, 131066);
                composer.p(false);
            }
            x.b_2.d(a1_2.a(), composer);
            oa.c_2 onChannelClick = this.onChannelClick;
            // The HomeAction is rebuilt only when composer.f reports a changed onChannelClick or
            // composer.K() returns x0.m_2.a; composer.g0 then stores it, so later passes reuse the
            // same instance.
            boolean clickChanged = composer.f(onChannelClick);
            Object onClick = composer.K();
            s0 empty = x0.m_2.a;
            if (clickChanged || onClick == empty) {
                onClick = new HomeAction(3, onChannelClick);
                composer.g0(onClick);
            }
            // The button's click is the cached HomeAction (variant 3 wrapping onChannelClick), and
            // its content is LibraryScreensKt.actionIconContent.
            o1_2.c((oa.a_2) onClick, null, false, null, null, LibraryScreensKt.actionIconContent, composer, 1572864,
                    62);
            composer.p(true);
            n2_2 loadState = this.loadState;
            CatalogLoadState state = (CatalogLoadState) loadState.getValue();
            // && binds tighter than ||, so a state that is neither loading nor carrying an error
            // becomes null, and the banner receives only an active or failed state.
            if (state == null || !state.loading && state.error == null) {
                state = null;
            }
            // Cached once with no key, because q0.w0_2(1) depends on no input.
            Object onDismiss = composer.K();
            if (onDismiss == empty) {
                onDismiss = new q0.w0_2(1);
                composer.g0(onDismiss);
            }
            LiveTvScreenKt.loadStateBanner(state, (oa.a_2) onDismiss, composer, 48);
            // The count is read again: null counts as non-zero here, so an unknown count still
            // shows the content area and not the empty state.
            Integer currentCount = (Integer) channelCount.getValue();
            if (currentCount == null || currentCount.intValue() != 0) {
                composer.V(1355863922);
                composer.p(false);
                n2_2 filterState = this.filterState;
                WatchProgressViewModel filter = this.filter;
                // Argument order maps positionally onto EmptyMessage: this onFavoriteToggle
                // becomes its onAction, favoriteState its items list, and onRefresh its
                // onFavoriteToggle.
                f1.e_2 content = f1.f_2.d(-806128537, new EmptyMessage(playlistSource, wideLayout, onFavoriteToggle,
                        favoriteState, filterState, scope, filter, onRefresh), composer);
                String categoryName = this.categoryName;
                n2_2 channelsState = this.channelsState;
                if (wideLayout) {
                    composer.V(1362171554);
                    z0_2 splitPolicy = y0_2.a(arrangement, j1.c_2.r, composer, 0);
                    int splitHash = Long.hashCode(composer.T);
                    k1_2 splitLocals = composer.l();
                    j1.r_2 splitModifier = j1.a_2.c(fillMaxSize, composer);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    x0.b_2.v(splitPolicy, setPolicy, composer);
                    x0.b_2.v(splitLocals, setLocals, composer);
                    if (composer.S || !pa.j_2.b(composer.K(), splitHash)) {
                        a2.a_2.t(splitHash, composer, splitHash, setHash);
                    }
                    x0.b_2.v(splitModifier, setModifier, composer);
                    List channels = (List) channelsState.getValue();
                    ChannelFilter currentFilter = (ChannelFilter) filterState.getValue();
                    // composer.h on filter decides whether the setFilter reference is rebuilt;
                    // otherwise the cached one from composer.K() is reused.
                    boolean filterChanged = composer.h(filter);
                    Object setFilter = composer.K();
                    if (filterChanged || setFilter == empty) {
                        // Names setFilter on WatchProgressViewModel by method name and JVM
                        // signature, bound to filter, and is passed to the sidebar as its change
                        // callback.
                        setFilter = new g1_2(1, filter, WatchProgressViewModel.class, "setFilter",
                                "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 19);
                        composer.g0(setFilter);
                    }
                    // The sidebar gets width 230 combined with c_2.b and 1.0; the content beside
                    // it receives a1_2.a() combined the same way.
                    LiveTvScreenKt.channelSidebar(channels, currentFilter, (oa.c_2) (pa.h) setFilter,
                            androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.l(modifier, 230),
                            1.0F), categoryName, composer, 3072, 0);
                    content.g(androidx.compose.foundation.layout.c_2.b(a1_2.a(), 1.0F), composer, integer);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.V(1362443331);
                    List channels = (List) channelsState.getValue();
                    ChannelFilter currentFilter = (ChannelFilter) filterState.getValue();
                    boolean filterChanged = composer.h(filter);
                    Object setFilter = composer.K();
                    if (filterChanged || setFilter == empty) {
                        setFilter = new g1_2(1, filter, WatchProgressViewModel.class, "setFilter",
                                "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 20);
                        composer.g0(setFilter);
                    }
                    LiveTvScreenKt.channelFilterRow(channels, currentFilter, (oa.c_2) (pa.h) setFilter, categoryName,
                            composer, 0, 0);
                    // The weight is the constant 1.0, so this check never fires; changing the
                    // weight to 0 or below would make y.a_2.a run with this message.
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill set to true lets the content take the space left below
                    // the filter row.
                    content.g(new LayoutWeightElement(1.0F, true), composer, integer);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.V(1360898973);
                CatalogLoadState currentState = (CatalogLoadState) loadState.getValue();
                // A null state counts as not loading.
                boolean loading = currentState != null && currentState.loading;
                String headline;
                if (loading) {
                    // r4.e_2.c receives the title between "Loading " and an ellipsis.
                    headline = r4.e_2.c("Loading ", title, "\u2026");
                } else {
                    // Locale.ROOT keeps lower-casing independent of the device locale, so the
                    // title "Movies" gives "No movies yet".
                    String lowerTitle = title.toLowerCase(Locale.ROOT);
                    headline = "No " + lowerTitle + " yet";
                }
                String message;
                // Precedence: loading comes first, then a missing selected playlist, then the
                // generic text naming the lower-cased title.
                if (loading) {
                    message = "Your provider's catalogue is downloading. Large libraries take a minute.";
                } else if ((PlaylistEntity) selectedPlaylist.getValue() == null) {
                    message = "Add a playlist first.";
                } else {
                    String lowerTitle = title.toLowerCase(Locale.ROOT);
                    message = "This playlist doesn't include " + lowerTitle
                            + ", or they haven't loaded yet. Pull the latest from Live TV \u2192 Refresh.";
                }
                EmptyStateKt.emptyState(headline, message, null, null, composer, 0, 12);
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        return aa.b0_2.a;
    }
}
