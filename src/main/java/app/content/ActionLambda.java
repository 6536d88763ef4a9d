/*
 * Wraps an action callback and a target callback as a two-argument composable function and, on
 * each call, dispatches on kind to a screen composable, passing both callbacks and the composer
 * through.
 */
package app.content;

import app.iptv.ui.PlaylistScreensKt;
import app.settings2.SettingsComponentsKt;

public final class ActionLambda implements oa.e_2 {
    public final int kind;
    public final oa.a_2 action;
    public final oa.c_2 target;

    public ActionLambda(oa.a_2 action, oa.c_2 target, int unused, int kind) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        int variant = this.kind;
        x0.q_2 composerVector = (x0.q_2) composer;
        ((Integer) changed).getClass();
        // Kinds 0 and 1 both draw the series details screen, and kind 2 draws the playlists
        // screen; every other value, negatives included, falls to the settings screen.
        switch (variant) {
            case 0:
                LibraryScreensKt.seriesDetailsScreen(x0.b_2.y(1), this.action, this.target, composerVector);
                break;
            case 1:
                LibraryScreensKt.seriesDetailsScreen(x0.b_2.y(1), this.action, this.target, composerVector);
                break;
            case 2:
                PlaylistScreensKt.PlaylistsScreen(x0.b_2.y(1), this.action, this.target, composerVector);
                break;
            default:
                SettingsComponentsKt.SettingsScreen(x0.b_2.y(1), this.action, this.target, composerVector);
                break;
        }
        return aa.b0_2.a;
    }

    /**
     * Stores the same three fields as the first constructor with the callback parameters swapped;
     * in both constructors the third int is ignored.
     */
    public ActionLambda(oa.c_2 target, oa.a_2 action, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }
}
