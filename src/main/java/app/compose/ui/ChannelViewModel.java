package app.compose.ui;

import androidx.lifecycle.ViewModel;

import app.flow.ChannelsFlow;
import app.flow.Flow;
import app.flow.Flows;
import app.flow.MutableStateFlow;
import app.flow.Path;
import app.flow.Saver;
import app.flow.SharingStarts;
import app.flow.StateFlow;

import app.playlist3.CategoryDefaults;

import base.StopTimeout;

import coroutines.Continuation;

import coroutinescope.CoroutineScope;

import di.AppContainer;

public final class ChannelViewModel extends ViewModel {
    public final AppContainer appContainer;
    public final MutableStateFlow uiState;
    public final StateFlow visibleChannels;
    public final StateFlow loadedChannels;

    public ChannelViewModel(AppContainer appContainer) {
        this.appContainer = appContainer;
        MutableStateFlow initialUiState = Saver.mutableStateFlow(CategoryDefaults.initial);
        this.uiState = initialUiState;
        Flows activeFlow = (Flows) appContainer.repositories.channelFlows;
        ChannelsFlow allChannels = new ChannelsFlow(activeFlow, 9);
        // Repeated ids are dropped so flatMapLatest below does not restart for the same value.
        Flow activeFlow2 = Saver.distinctUntilChanged(allChannels);
        CoroutineScope scope = androidx.lifecycle.i0_2.i(this);
        SharingStarts sharing = SharingStarts.EAGERLY;
        Long startValue = 0L;
        // Shared eagerly and holding 0L until the first id arrives, so downstream flows always
        // have a value.
        StateFlow channelIdFlow = Saver.stateIn(activeFlow2, scope, sharing, startValue);
        Flow activeFlow3 = Saver.flatMapLatest(channelIdFlow, new LiveCategoryLambda(null, this, 0));
        CoroutineScope scope2 = androidx.lifecycle.i0_2.i(this);
        int timeout = 2;
        SharingStarts sharing2 = SharingStarts.newTimeout(timeout);
        StopTimeout startValue2 = StopTimeout.INITIAL;
        // Upstream runs while collected and stops after a timeout of 2 once the last collector
        // leaves.
        this.visibleChannels = Saver.stateIn(activeFlow3, scope2, sharing2, startValue2);
        // Every change of id or UI state yields a new (id, selection) pair. flatMapLatest cancels
        // the load for the previous pair.
        Path uiStateFlow = new Path(channelIdFlow, initialUiState, new ChannelLoader(3, (Continuation) null, 0));
        Flow activeFlow4 = Saver.flatMapLatest(uiStateFlow, new LiveCategoryLambda(null, this, 1));
        CoroutineScope scope3 = androidx.lifecycle.i0_2.i(this);
        SharingStarts sharing3 = SharingStarts.newTimeout(timeout);
        Object startValue3 = null;
        // Null until the first load emits.
        this.loadedChannels = Saver.stateIn(activeFlow4, scope3, sharing3, startValue3);
    }
}
