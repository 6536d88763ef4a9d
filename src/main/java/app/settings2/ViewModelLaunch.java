package app.settings2;

import base.Unit;

import app.continuation.BuildersKt;

import functions.Function0;

/**
 * Button callback that starts a SettingsTask on the container's scope.
 */
public final class ViewModelLaunch implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public ViewModelLaunch(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        final SettingsViewModel settingsViewModel = this.viewModel;
        // Kind 0 runs task 0, used for Refresh TV guide. Every other kind runs task 1, used for
        // Reload movies & series.
        switch (i) {
            case 0:
                BuildersKt.launch(settingsViewModel.container.scope, null, null, new SettingsTask(settingsViewModel, null, 0), 3);
                break;
            default:
                BuildersKt.launch(settingsViewModel.container.scope, null, null, new SettingsTask(settingsViewModel, null, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
