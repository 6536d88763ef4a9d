/*
 * Action that stores its season, boxed as an Integer, in the view model's selectedSeason state by
 * calling l with a null first argument, then returns unit.
 */
package app.content;

import app.flow.f1_2;

public final class SeasonSelectAction implements oa.a_2 {
    public final PlaylistViewModel viewModel;
    public final int season;

    public SeasonSelectAction(PlaylistViewModel viewModel, int season) {
        this.viewModel = viewModel;
        this.season = season;
    }

    @Override
    public final Object b() {
        f1_2 state = viewModel.selectedSeason;
        Integer value = season;
        state.getClass();
        state.l(null, value);
        return aa.b0_2.a;
    }
}
