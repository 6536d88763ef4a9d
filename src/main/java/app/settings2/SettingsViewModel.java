package app.settings2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import app.flow.Flows;
import app.flow.MutableState;
import app.flow.Saver;

import app.navigation2.TaskCoroutine;

import app.continuation.BuildersKt;

import data.AppContainer;

/**
 * Holds the container, its settings flows and a state that starts as null.
 */
public final class SettingsViewModel extends ViewModel {
    public final AppContainer container;
    public final Flows settingsStore;
    public final MutableState state;

    public SettingsViewModel(AppContainer appContainer) {
        this.container = appContainer;
        this.settingsStore = (Flows) appContainer.services.settingsFlows;
        this.state = Saver.createState(null);
        // The work starts in the constructor, so creating the view model begins it at once.
        BuildersKt.launch(i0_2.i(this), null, null, new TaskCoroutine(25, null, this), 3);
    }
}
