/*
 * A three-argument composable that takes a modifier and passes it to
 * LibraryScreensKt.filterChipRow along with two values it works out. The header is a b0.l0_2
 * lambda only when the items list is non-empty and the current filter equals
 * DefaultChannelFilter.INSTANCE, and null otherwise. The empty text depends only on whether the
 * filter is FavoritesFilter.INSTANCE.
 */
package app.content;

import app.repo.ChannelFilter;
import app.repo.DefaultChannelFilter;
import app.repo.FavoritesFilter;

import java.util.List;

import app.compose.applier.n2_2;

public final class EmptyMessage implements oa.f_2 {
    public final g7.b_2 playlistSource;
    public final boolean showAction;
    public final oa.c_2 onAction;
    public final n2_2 items;
    public final n2_2 filterState;
    public final ab.w_2 scope;
    public final WatchProgressViewModel filter;
    public final oa.c_2 onFavoriteToggle;

    public EmptyMessage(g7.b_2 playlistSource, boolean showAction, oa.c_2 onAction, n2_2 items, n2_2 filterState,
            ab.w_2 scope, WatchProgressViewModel filter, oa.c_2 onFavoriteToggle) {
        this.playlistSource = playlistSource;
        this.showAction = showAction;
        this.onAction = onAction;
        this.items = items;
        this.filterState = filterState;
        this.scope = scope;
        this.filter = filter;
        this.onFavoriteToggle = onFavoriteToggle;
    }

    @Override
    public final Object g(Object modifierArg, Object composerArg, Object changedArg) {
        j1.r_2 modifier = (j1.r_2) modifierArg;
        x0.q_2 composer = (x0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // When the bits under mask 6 are zero, composer.f on the modifier decides whether 4 or 2
        // is added.
        if ((changed & 6) == 0) {
            changed |= composer.f(modifier) ? 4 : 2;
        }
        // The second argument is false only when the bits under 0x13 equal 18 exactly: changed 18
        // gives false, while 19 or 2 give true.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            n2_2 items = this.items;
            // The cast assumes items holds a non-null List; a null there would throw.
            boolean empty = ((List) items.getValue()).isEmpty();
            n2_2 filterState = this.filterState;
            f1.e_2 header;
            // Any filter other than DefaultChannelFilter.INSTANCE, or an empty list, leaves header
            // null.
            if (!empty && pa.j_2.b((ChannelFilter) filterState.getValue(), DefaultChannelFilter.INSTANCE)) {
                composer.V(2082063807);
                header = f1.f_2.d(-1639188566, new b0.l0_2(scope, this.filter, onFavoriteToggle, items, 3), composer);
                composer.p(false);
            } else {
                composer.V(2082189046);
                composer.p(false);
                header = null;
            }
            // Only the favorites filter gets the heart hint; every other filter, the default one
            // included, gets the generic text.
            String message = pa.j_2.b((ChannelFilter) filterState.getValue(), FavoritesFilter.INSTANCE)
                    ? "No favorites yet. Open a title and tap the heart."
                    : "Nothing in this category.";
            LibraryScreensKt.filterChipRow(playlistSource, showAction, header, message, onAction, modifier, composer,
                    8 | changed << 15 & 0x70000);
        } else {
            composer.Q();
        }
        return aa.b0_2.a;
    }
}
