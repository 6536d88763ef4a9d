/*
 * Click callback that starts a PlayerDelayJob for the request's playlist id through BuildersKt.w,
 * in the i0_2.i scope of the view model. kind selects the variant: 0 passes 3 to PlayerDelayJob,
 * and any other kind passes 2.
 */
package app.iptv.ui;

import aa.Unit;

import app.continuation.BuildersKt;

import androidx.lifecycle.i0_2;

import data.PlaylistEntity;

import oa.Function0;

public final class ViewModelLauncher implements Function0 {
    public final int kind;
    public final PlaylistViewModel viewModel;
    public final PlaylistEntity request;

    public ViewModelLauncher(PlaylistViewModel viewModel, PlaylistEntity request, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Both branches read request.playlistId when invoke runs, not when the launcher is
        // constructed, so the id current at click time is used.
        switch (this.kind) {
            case 0:
                long playlistId = this.request.playlistId;
                PlaylistViewModel playlistViewModel = this.viewModel;
                BuildersKt.w(i0_2.i(playlistViewModel), null, null, new PlayerDelayJob(playlistViewModel, playlistId, null, 3), 3);
                break;
            default:
                long otherPlaylistId = this.request.playlistId;
                PlaylistViewModel otherViewModel = this.viewModel;
                BuildersKt.w(i0_2.i(otherViewModel), null, null, new PlayerDelayJob(otherViewModel, otherPlaylistId, null, 2), 3);
                break;
        }
        return Unit.a;
    }
}
