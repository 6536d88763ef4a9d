/*
 * Draws the search screen as a column that fills its parent. At the top is a text field bound to
 * the query state, which sends edits to the view model's setQuery. Below it is one of three
 * bodies: a prompt when the query is shorter than two characters, a "No results" message when a
 * finished search for the current query came back empty, or a lazy list of grouped results.
 * Handlers are kept in remembered slots and rebuilt only when their inputs change.
 */
package app.search;

import aa.Unit;

import app.continuation.g1_2;

import androidx.compose.foundation.layout.FillElement;

import app.coroutine2.SearchLambda;
import app.playlist3.SearchResults;

import app.navigation.o0_2;
import app.navigation.p0_2;

import i2.j_2;
import i2.k_2;

import j1.o_2;

import j2.k2;

import e.ComposeLambdaDispatch;

import o1.p_2;

import pa.Intrinsics;

import t.n1_2;

import theme.AppColorValues;

import u0.b3_2;
import u0.t2_2;
import u0.w2_2;

import ui.Assertions;

import x.r_2;
import x.t_2;
import x.u0_2;

import app.compose.applier.k1_2;
import app.compose.applier.m_2;
import app.compose.applier.n2_2;
import app.compose.applier.q_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

import xa.n_2;

public final class SearchScreen implements oa.e_2 {
    public final SearchViewModel viewModel;
    public final p_2 focusRequester;
    public final k2 lazyListState;
    /**
     * Holds a SearchResults; the query field is compared against the typed text before "No
     * results" is shown.
     */
    public final n2_2 uiState;
    public final oa.c_2 onChannelClick;
    public final oa.c_2 onMovieClick;
    public final oa.c_2 onSeriesClick;
    /**
     * Holds the current query text as a String, which the field displays and the branch below
     * tests.
     */
    public final n2_2 query;
    /**
     * Holds a Boolean loading flag; while it is true the "No results" message stays hidden.
     */
    public final n2_2 loading;

    public SearchScreen(SearchViewModel searchViewModel, p_2 focusRequester, k2 lazyListState, w0_2 uiState, oa.c_2 onChannelClick, oa.c_2 onMovieClick, oa.c_2 onSeriesClick, w0_2 query, w0_2 loading) {
        this.viewModel = searchViewModel;
        this.focusRequester = focusRequester;
        this.lazyListState = lazyListState;
        this.uiState = uiState;
        this.onChannelClick = onChannelClick;
        this.onMovieClick = onMovieClick;
        this.onSeriesClick = onSeriesClick;
        this.query = query;
        this.loading = loading;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 forces a run, and (flags & 3) == 2 means unchanged and skippable, in which case
        // Q() reuses the earlier output.
        if (composer.N(intValue & 1, (intValue & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            t_2 columnPolicy = r_2.a(x.h.c, j1.c_2.u, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            j1.r_2 modifier = j1.a_2.c(fillElement, composer);
            k_2.c.getClass();
            i2.i_2 nodeConstructor = j_2.b;
            // Begins the column node. The node is built with k() while the composer is inserting
            // (S) and reused with j0() otherwise; it is closed by the final p(true).
            composer.Z();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            x0.b_2.v(columnPolicy, j_2.f, composer);
            x0.b_2.v(localMap, j_2.e, composer);
            i2.h setHash = j_2.g;
            // The composite hash is written only when inserting or when the remembered hash
            // differs, which avoids writing it again on every recomposition.
            if (composer.S || !Intrinsics.b(composer.K(), Integer.valueOf(hashCode))) {
                a2.a_2.t(hashCode, composer, hashCode, setHash);
            }
            x0.b_2.v(modifier, j_2.d, composer);

            n2_2 queryState = this.query;
            String str = (String) queryState.getValue();
            SearchViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.h(viewModel);
            Object setQuery = composer.K();
            s0 empty = m_2.a;
            // Remembered reference to the view model's setQuery, used as the field's change handler.
            if (viewModelChanged || setQuery == empty) {
                setQuery = new g1_2(1, viewModel, SearchViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0, 0, 26);
                composer.g0(setQuery);
            }
            pa.h functionReference = (pa.h) setQuery;
            float padding = 16;
            j1.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(o_2.a, 1.0f), padding);
            p_2 focusRequester = this.focusRequester;
            j1.r_2 fieldModifier = androidx.compose.ui.focus.a_2.a(paddedModifier, focusRequester);
            e0.d_2 shape = e0.e_2.b(padding);
            p0_2 keyboardOptions = new p0_2(0, 119);
            k2 lazyListState = this.lazyListState;
            boolean lazyListStateChanged = composer.f(lazyListState);
            Object onSearch = composer.K();
            // The search keyboard action is remembered against lazyListState and rebuilt only when
            // that state object changes.
            if (lazyListStateChanged || onSearch == empty) {
                onSearch = new n1_2(6, lazyListState);
                composer.g0(onSearch);
            }
            o0_2 keyboardActions = new o0_2(47, (oa.c_2) onSearch);
            w2_2 defaults = w2_2.a;
            long surface = AppColorValues.surface;
            long baseColor = q1.q_2.f;
            // Uses the surface colour for both of the first two slots and q1.q_2.f for the next
            // two.
            t2_2 colors = w2_2.c(surface, surface, baseColor, baseColor, composer);
            oa.c_2 onValueChange = (oa.c_2) functionReference;
            n2_2 uiState = this.uiState;
            n2_2 loading = this.loading;
            // SearchLambda kind 9 receives the view model, loading flag and query, and is wrapped
            // as composable content for one of the field's slots.
            b3_2.a(str, onValueChange, fieldModifier, false, null, SearchComposables.sectionLambda, SearchComposables.itemLambda, f1.f_2.d(1612029506, new SearchLambda(viewModel, loading, queryState, 9), composer), null, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer, 918552576, 1866872);
            // Fewer than two characters, such as "a", shows the prompt. For example, "ab" passes
            // the test and moves on to the result checks.
            if (n_2.R0((String) queryState.getValue()).toString().length() < 2) {
                // Each branch opens a group with its own key and closes it with p(false), so the
                // composer never mixes slots between branches when the branch changes.
                composer.V(1148710848);
                Assertions.EmptyState("Search everything", "Type at least two letters to search live channels, movies, series and radio at once.", null, null, composer, 54, 12);
                composer.p(false);
            } else {
                SearchResults searchResults = (SearchResults) uiState.getValue();
                // The query match stops "No results" from flashing over stale results. If the
                // results are still for "ab" while the text reads "abc", this test is false and
                // the list branch runs.
                if (searchResults.live.isEmpty() && searchResults.radio.isEmpty() && searchResults.movies.isEmpty() && searchResults.series.isEmpty() && !((Boolean) loading.getValue()).booleanValue() && Intrinsics.b(((SearchResults) uiState.getValue()).query, n_2.R0((String) queryState.getValue()).toString())) {
                    composer.V(1148717288);
                    Assertions.EmptyState("No results", r4.e_2.c("Nothing matches “", n_2.R0((String) queryState.getValue()).toString(), "”. Try a shorter or different word."), null, null, composer, 6, 12);
                    composer.p(false);
                } else {
                    composer.V(1148722966);
                    u0_2 contentPadding = androidx.compose.foundation.layout.a_2.c(24);
                    boolean uiStateChanged = composer.f(uiState);
                    oa.c_2 onChannelClick = this.onChannelClick;
                    boolean channelChanged = uiStateChanged | composer.f(onChannelClick);
                    oa.c_2 onMovieClick = this.onMovieClick;
                    boolean movieChanged = channelChanged | composer.f(onMovieClick);
                    oa.c_2 onSeriesClick = this.onSeriesClick;
                    // The list content is rebuilt if the state, any of the three click handlers,
                    // or the view model instance changes.
                    boolean changed = movieChanged | composer.f(onSeriesClick) | composer.h(viewModel);
                    Object content = composer.K();
                    if (changed || content == empty) {
                        ComposeLambdaDispatch composeLambdaDispatch = new ComposeLambdaDispatch(uiState, onChannelClick, onMovieClick, onSeriesClick, viewModel, 7);
                        composer.g0(composeLambdaDispatch);
                        content = composeLambdaDispatch;
                    }
                    // Draws the lazy list with padding 24, filled by ComposeLambdaDispatch kind 7
                    // from the remembered slot.
                    z.b_2.a(null, null, contentPadding, null, null, null, false, null, (oa.c_2) content, composer, 384, 507);

                    composer.p(false);
                }
            }
            // Closes the column node opened at Z(), after whichever branch ran.
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.a;
    }
}
