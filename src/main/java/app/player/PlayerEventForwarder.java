package app.player;

import app.coroutine.SessionHelper;

import o4.v0_2;
import o4.w0_2;
import o4.y0_2;

import pa.j_2;

public final class PlayerEventForwarder implements w0_2 {
    public final SessionHelper session;

    public PlayerEventForwarder(SessionHelper sessionHelper) {
        this.session = sessionHelper;
    }

    @Override // o4.w0_2
    public final void P(y0_2 player, v0_2 events) {
        j_2.f(player, "player");
        // Every event batch republishes the station state from the player, whatever the batch
        // contains.
        this.session.publishStationState(player);
    }
}
