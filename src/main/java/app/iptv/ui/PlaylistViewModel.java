/*
 * Exposes playlist data from the AppContainer as state holders. Repository playlists and store
 * updates are each turned into state through t0_2.p, bound to i0_2.i(this) with x0_2.a(2); the two
 * differ only in source and initial value. refreshState is the repository's own loadingHelper, and
 * events is built from a PlaylistDao.
 */
package app.iptv.ui;

import androidx.lifecycle.o0_2;

import ba.t_2;

import app.flow.e0_2;
import app.flow.f1_2;
import app.flow.g0_2;
import app.flow.t0_2;
import app.flow.x0_2;

import di.AppContainer;

import app.playlist3.PlaylistRepository;

public final class PlaylistViewModel extends o0_2 {
    public final AppContainer dependencies;
    public final db.o0_2 loadingState;
    public final db.o0_2 playlistsState;
    public final db.o0_2 refreshState;
    public final f1_2 events;

    public PlaylistViewModel(AppContainer dependencies) {
        this.dependencies = dependencies;
        PlaylistRepository playlistRepository = dependencies.playlistRepository;
        this.loadingState = t0_2.p(playlistRepository.playlists, androidx.lifecycle.i0_2.i(this), x0_2.a(2), t_2.i);
        g0_2 updates = (g0_2) dependencies.store.updates;
        // Store updates are first wrapped in e0_2 with tag 10, and the resulting state starts at
        // 0L.
        this.playlistsState = t0_2.p(new e0_2(updates, 10), androidx.lifecycle.i0_2.i(this), x0_2.a(2), 0L);
        this.refreshState = playlistRepository.loadingHelper;
        this.events = t0_2.c(new PlaylistDao(null, 7));
    }
}
