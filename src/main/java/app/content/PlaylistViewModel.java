/*
 * Holds the state behind one playlist's screen: mutable flows for the search query, loading flag,
 * selected channel and pending play request, and three held flows derived from them. Stations and
 * the favorite flag are each recomputed from the search query through EpisodeListLambda variants 0
 * and 2, and filtered stations from stations through variant 1. All three are held in the model's
 * own scope. A coroutine launched at the end of construction runs further work against this model.
 */
package app.content;

import data.AppContainer;

import app.flow.c1_2;
import app.flow.f1_2;
import app.flow.t0_2;
import app.flow.x0_2;

public final class PlaylistViewModel extends androidx.lifecycle.o0_2 {
    public final AppContainer repository;
    public final long playlistId;
    public final f1_2 searchQuery;
    public final f1_2 loading;
    public final f1_2 selectedChannel;
    public final f1_2 pendingPlay;
    public final db.o0_2 stations;
    public final db.o0_2 filteredStations;
    public final db.o0_2 favorite;

    public PlaylistViewModel(AppContainer repository, androidx.lifecycle.f0_2 savedStateHandle) {
        this.repository = repository;
        Long savedId = (Long) savedStateHandle.a("id");
        // A missing id entry falls back to 0, so the model still builds without a saved id.
        this.playlistId = savedId != null ? savedId.longValue() : 0L;
        this.searchQuery = t0_2.c(null);
        // Loading starts true, so the screen reads as loading before any result arrives.
        this.loading = t0_2.c(Boolean.TRUE);
        this.selectedChannel = t0_2.c(null);
        this.pendingPlay = t0_2.c(null);
        eb.k_2 stationsFlow = t0_2.q(new db.e0_2(this.searchQuery, 0), new EpisodeListLambda(null, this, 0));
        n4.a_2 scope = androidx.lifecycle.i0_2.i(this);
        c1_2 started = x0_2.a(2);
        ba.t_2 emptyState = ba.t_2.i;
        // Until the flow emits, stations read as the empty value; the filtered list starts the
        // same way, and favorite starts as false.
        this.stations = t0_2.p(stationsFlow, scope, started, emptyState);
        this.filteredStations = t0_2.p(t0_2.q(this.stations, new EpisodeListLambda(null, this, 1)), androidx.lifecycle.i0_2.i(this), x0_2.a(2), emptyState);
        this.favorite = t0_2.p(t0_2.q(new db.e0_2(this.searchQuery, 0), new EpisodeListLambda(null, this, 2)), androidx.lifecycle.i0_2.i(this), x0_2.a(2), Boolean.FALSE);
        ab.z_2.w(androidx.lifecycle.i0_2.i(this), null, null, new b0.v_2(27, null, this), 3);
    }
}
