/*
 * View model for the settings screen that exposes the store's settings flow and a device-info
 * flow, and turns each UI change into one store write. The constructor takes the settings flow
 * once from the container and starts SettingsTask kind 2. Each setter wraps its suspending store
 * call in a block and hands it to write, which launches it on the container's app scope and
 * returns the Job.
 */
package app.settings2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.settings.Accent;
import app.settings.AspectMode;
import app.settings.UiSettings;

import device.DeviceInfo;

import di.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the container, its settings flow and the device info, null until it is read.
 */
public final class SettingsViewModel extends ViewModel {
    public final AppContainer container;
    public final Flow<UiSettings> settings;
    /**
     * Screens reading this must handle null, as SettingsScreen does with its ellipsis fallback.
     */
    public final MutableStateFlow<DeviceInfo> deviceInfo;

    public SettingsViewModel(AppContainer appContainer) {
        this.container = appContainer;
        this.settings = appContainer.getSettings().getSettings();
        this.deviceInfo = StateFlowKt.MutableStateFlow(null);
        // Unlike the writes, this task runs on viewModelScope, so it is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(this, 2));
    }

    /**
     * Each call starts a separate coroutine. The returned Job lets a caller wait for or cancel
     * that one write, and this code adds no ordering between two quick calls.
     */
    public final Job accent(Accent accent) {
        return write((scope, continuation) -> container.getSettings().setAccent(accent, continuation));
    }

    public final Job amoled(boolean enabled) {
        return write((scope, continuation) -> container.getSettings().setAmoled(enabled, continuation));
    }

    public final Job compact(boolean enabled) {
        return write((scope, continuation) -> container.getSettings().setCompactList(enabled, continuation));
    }

    public final Job numbers(boolean enabled) {
        return write((scope, continuation) -> container.getSettings().setShowNumbers(enabled, continuation));
    }

    public final Job scale(float scale) {
        return write((scope, continuation) -> container.getSettings().setUiScale(scale, continuation));
    }

    public final Job aspect(AspectMode aspect) {
        return write((scope, continuation) -> container.getSettings().setAspect(aspect, continuation));
    }

    public final Job adult(boolean enabled) {
        return write((scope, continuation) -> container.getSettings().setShowAdult(enabled, continuation));
    }

    /**
     * Runs one store setter on the container's scope, so leaving the screen doesn't drop a write.
     * The block hands its continuation straight to the suspending setter, whose result it returns.
     */
    private Job write(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        return BuildersKt.launch(container.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
