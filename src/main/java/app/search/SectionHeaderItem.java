/*
 * Supplies the header content for one lazy-list section. Kind chooses the label: 0 is Movies, 1 is
 * Series, 2 is Radio, and any other value is Live TV. The label is shown with the size of the
 * matching list from the current SearchResults, so each header count follows the results held in
 * state.
 */
package app.search;

import aa.Unit;

import app.playlist3.SearchResults;

import pa.Intrinsics;

import app.compose.applier.n2_2;
import app.compose.applier.q_2;

public final class SectionHeaderItem implements oa.f_2 {
    /**
     * Picks the label and list. Values other than 0, 1 and 2 all fall to the "Live TV" default.
     */
    public final int kind;
    public final n2_2 state;

    public SectionHeaderItem(n2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                z.c_2 item = (z.c_2) obj;
                q_2 composer = (q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f(item, "$this$item");
                // Same skip test as the other item lambdas: bit 0 forces a run, and flags & 17
                // equal to 16 means unchanged, which skips to Q().
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // The count comes from the live state at composition time. For example, 3
                    // movies in the results shows "Movies" with 3.
                    SearchComposables.SectionTitle("Movies", ((SearchResults) this.state.getValue()).movies.size(), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            case 1: {
                z.c_2 item = (z.c_2) obj;
                q_2 composer = (q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f(item, "$this$item");
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // Uses the same shape as the Movies branch, reading series.size() instead.
                    SearchComposables.SectionTitle("Series", ((SearchResults) this.state.getValue()).series.size(), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            case 2: {
                z.c_2 item = (z.c_2) obj;
                q_2 composer = (q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f(item, "$this$item");
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // The radio count comes from the radio list of the current results.
                    SearchComposables.SectionTitle("Radio", ((SearchResults) this.state.getValue()).radio.size(), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            default: {
                z.c_2 item = (z.c_2) obj;
                q_2 composer = (q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f(item, "$this$item");
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    // The live list is what the screen's empty test checks first; here only its
                    // size is shown.
                    SearchComposables.SectionTitle("Live TV", ((SearchResults) this.state.getValue()).live.size(), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
        }
    }
}
