/*
 * Zero-argument click callback that starts one of two SettingsTask kinds on the container's app
 * scope and returns at once without waiting for it.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelLaunch implements Function0<Unit> {
    public final int kind;
    public final SettingsViewModel viewModel;

    public ViewModelLaunch(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        final SettingsViewModel settingsViewModel = this.viewModel;
        // Kind 0 starts SettingsTask kind 0 and any other kind starts kind 1. Each invocation
        // launches a new coroutine, so repeated taps start repeated tasks.
        switch (this.kind) {
            case 0:
                BuildersKt.launch(settingsViewModel.container.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(settingsViewModel, 0));
                break;
            default:
                BuildersKt.launch(settingsViewModel.container.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(settingsViewModel, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
