/*
 * Draws one text for a playlist as a two-argument composable callback, chosen by kind. Kind 0
 * shows the name, kind 1 asks "Remove <name>?", and any other kind explains what removal does.
 * That explanation has its own wording for playlists whose source is PORTAL.
 */
package app.home;

import app.compose.applier.Composer;
import app.playlist.PlaylistEntity;
import app.playlist.SourceType;

import core.Unit;

import functions.Function2;

import material.TextKt;

import strings.Strings;

public final class RemovePlaylistTextLambda implements Function2 {

    public final PlaylistEntity playlist;
    /**
     * Selects the case in i: 0 and 1 have their own cases, and every other value gets the removal
     * explanation.
     */
    public final int kind;

    public RemovePlaylistTextLambda(PlaylistEntity playlistEntity, int kind) {
        this.kind = kind;
        this.playlist = playlistEntity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Text is drawn unless the flags under mask 3 equal 2. For example, flags 2 call
                // only Q, while 3 draws the text.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    TextKt.b(this.playlist.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.N(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // The name is joined between "Remove " and "?", so a playlist named News reads
                    // "Remove News?".
                    TextKt.b(Strings.concat("Remove ", this.playlist.name, "?"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.Q();
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.N(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    // The enum is compared with ==, so any source other than PORTAL, including
                    // null, gets the message about channels, favorites and guide data.
                    TextKt.b(this.playlist.source == SourceType.PORTAL ? "This playlist is managed on the portal and will return the next time the device syncs." : "Its channels, favorites and guide data will be removed from this device.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.Q();
                }
                break;
        }
        return Unit.a;
    }
}
