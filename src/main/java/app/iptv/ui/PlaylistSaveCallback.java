/*
 * Turns the current form state into a playlist source request when the submit button fires,
 * choosing the request type from the selected tab, and passes it to onResult. Every state is read
 * at call time rather than at construction, so one instance stays correct while the user edits
 * fields.
 */
package app.iptv.ui;

import aa.Unit;

import android.net.Uri;

import oa.Function0;
import oa.Function1;

import app.compose.applier.b1_2;
import app.compose.applier.w0_2;

import xa.StringsKt;

public final class PlaylistSaveCallback implements Function0 {
    public final Function1 onResult;
    public final b1_2 tabState;
    public final w0_2 nameState;
    public final w0_2 playlistUrlState;
    public final w0_2 epgUrlState;
    public final w0_2 userAgentState;
    public final w0_2 serverUrlState;
    public final w0_2 usernameState;
    public final w0_2 passwordState;
    public final w0_2 fileUriState;

    public PlaylistSaveCallback(Function1 onResult, b1_2 tabState, w0_2 nameState, w0_2 playlistUrlState, w0_2 epgUrlState, w0_2 userAgentState, w0_2 serverUrlState, w0_2 usernameState, w0_2 passwordState, w0_2 fileUriState) {
        this.onResult = onResult;
        this.tabState = tabState;
        this.nameState = nameState;
        this.playlistUrlState = playlistUrlState;
        this.epgUrlState = epgUrlState;
        this.userAgentState = userAgentState;
        this.serverUrlState = serverUrlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.fileUriState = fileUriState;
    }

    @Override
    public final Object invoke() {
        // Tab 0 builds an M3uSource from name, playlist URL, EPG URL and User-Agent. Tab 1 builds
        // an XtreamSource from name, server URL, username and password. Any other index is treated
        // as the file tab.
        int tab = this.tabState.g();
        w0_2 nameState = this.nameState;
        w0_2 epgUrlState = this.epgUrlState;
        Object request;
        if (tab != 0) {
            if (tab == 1) {
                request = new XtreamSource((String) nameState.getValue(), (String) this.serverUrlState.getValue(), (String) this.usernameState.getValue(), (String) this.passwordState.getValue());
            } else {
                String name = (String) nameState.getValue();
                // Only the file tab replaces a name for which StringsKt.z0 holds with "M3U file";
                // the other tabs pass the name as typed.
                if (StringsKt.z0(name)) {
                    name = "M3U file";
                }
                // The Uri is passed in its string form. AddPlaylistContent enables submit on this
                // tab only when the Uri is non-null.
                String fileUri = String.valueOf((Uri) this.fileUriState.getValue());
                String epgUrl = (String) epgUrlState.getValue();
                // A file source has no User-Agent, so the fourth argument is null.
                request = new M3uSource(name, fileUri, epgUrl, null);
            }
        } else {
            request = new M3uSource((String) nameState.getValue(), (String) this.playlistUrlState.getValue(), (String) epgUrlState.getValue(), (String) this.userAgentState.getValue());
        }
        // onResult is called once per click with the request just built.
        this.onResult.invoke(request);
        return Unit.a;
    }
}
