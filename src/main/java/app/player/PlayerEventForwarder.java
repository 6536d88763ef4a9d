/*
 * Player listener that hands the player to SessionHelper.publishStationState on every batch of
 * events, whatever the batch contains. The Events argument is not looked at.
 */
package app.player;

import app.coroutine.SessionHelper;

import androidx.media3.common.Player;

public final class PlayerEventForwarder implements Player.Listener {
    public final SessionHelper session;

    public PlayerEventForwarder(SessionHelper sessionHelper) {
        this.session = sessionHelper;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        this.session.publishStationState(player);
    }
}
