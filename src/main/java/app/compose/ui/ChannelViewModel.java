/*
 * Exposes the live categories and the channels of the chosen category for the active playlist, and
 * writes favourite, hidden and order changes back to the channel DAO. The active playlist id comes
 * from settings; together with the selection in uiState it drives the DAO queries through
 * flatMapLatest, so a new id or selection cancels the running query and starts another. Writes run
 * as coroutines in viewModelScope and return their Job.
 */
package app.compose.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.playlist.CategoryEntity;
import app.playlist.ChannelWithNow;
import app.playlist3.Category;
import app.playlist3.CategorySelection;
import app.settings.UiSettings;

import dao.ChannelDao;

import di.AppContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChannelViewModel extends ViewModel {
    public final AppContainer appContainer;
    public final MutableStateFlow<CategorySelection> uiState;
    public final StateFlow<List<CategoryEntity>> categories;
    public final StateFlow<List<ChannelWithNow>> loadedChannels;

    public ChannelViewModel(AppContainer appContainer) {
        this.appContainer = appContainer;
        // Starts on All, so until setFilter is called no category id is passed and the favourites
        // flag is false.
        MutableStateFlow filterFlow = StateFlowKt.MutableStateFlow(CategorySelection.All.INSTANCE);
        this.uiState = filterFlow;
        Flow settingsFlow = appContainer.getSettings().getSettings();
        Flow playlistIds = FlowKt.map(settingsFlow, (settings, continuation) -> ((UiSettings) settings).activePlaylistId);
        Flow distinctPlaylistIds = FlowKt.distinctUntilChanged(playlistIds);
        // Shared eagerly with the initial value 0, so 0 is the playlist id passed to the DAO
        // queries until settings emit; distinctUntilChanged stops settings changes that keep the
        // same id from restarting them.
        StateFlow playlistIdFlow = FlowKt.stateIn(distinctPlaylistIds, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0L);
        // The live categories of the playlist.
        Flow categoryFlow = FlowKt.flatMapLatest(playlistIdFlow, (playlistId, continuation) ->
                appContainer.getDatabase().getCategoryDao().observe((Long) playlistId, "live", true));
        long timeout = 5_000L;
        // Upstream runs while collected and stops 5 s after the last collector leaves.
        this.categories = FlowKt.stateIn(categoryFlow, ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(timeout, Long.MAX_VALUE), CollectionsKt.emptyList());
        // ChannelLoader variant 0 turns the latest id and selection into a Pair; combine emits
        // again when either one changes.
        Flow idAndSelection = FlowKt.combine(playlistIdFlow, filterFlow, new ChannelLoader(3, null, 0));
        // The channels of the selection, hidden ones included, in list or favourite order.
        Flow channelFlow = FlowKt.flatMapLatest(idAndSelection, (pair, continuation) -> {
            long playlistId = (Long) ((Pair) pair).getFirst();
            CategorySelection selection = (CategorySelection) ((Pair) pair).getSecond();
            // Only a Category selection filters by category id; All and Favorites pass null, and
            // Favorites also sets the favourites flag below.
            String categoryId = selection instanceof Category ? ((Category) selection).getId() : null;
            return appContainer.getDatabase().getChannelDao().observeWithNow(0L, playlistId, "live", true, categoryId,
                    CategorySelection.Favorites.INSTANCE.equals(selection), null);
        });
        // The initial null marks channels as not yet loaded, which is distinct from an empty list.
        this.loadedChannels = FlowKt.stateIn(channelFlow, ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(timeout, Long.MAX_VALUE), null);
    }

    public final void setFilter(CategorySelection filter) {
        this.uiState.setValue(filter);
    }

    /**
     * The job runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    public final Job toggleFavorite(long channelId) {
        ChannelDao channelDao = this.appContainer.getDatabase().getChannelDao();
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> channelDao.toggleFavorite(channelId, continuation));
    }

    /**
     * The new value is the negation of the hidden flag in the passed snapshot; it is not read from
     * the database.
     */
    public final Job toggleHidden(ChannelWithNow channel) {
        ChannelDao channelDao = this.appContainer.getDatabase().getChannelDao();
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> channelDao.setHidden(channel.id, !channel.hidden, continuation));
    }

    /**
     * Stores a new order: the channels of [after] take, in turn, the numbers the channels of
     * [before] had, sorted and made strictly increasing, so the list keeps its place among the
     * channels around it. Favourites renumber their favourite order, any other view the list order.
     */
    public final Job move(List<ChannelWithNow> before, List<ChannelWithNow> after) {
        // The ordering column is chosen from the selection at the moment of the call.
        boolean favorites = CategorySelection.Favorites.INSTANCE.equals(this.uiState.getValue());
        List<Integer> numbers = new ArrayList<>(before.size());
        for (ChannelWithNow channel : before) {
            numbers.add(favorites ? channel.favoriteOrder : channel.sortOrder);
        }
        Collections.sort(numbers);
        // Any value not above its predecessor becomes predecessor + 1, e.g. [2, 2, 2, 7] becomes
        // [2, 3, 4, 7].
        for (int i = 1; i < numbers.size(); i++) {
            if (numbers.get(i) <= numbers.get(i - 1)) {
                numbers.set(i, numbers.get(i - 1) + 1);
            }
        }
        // ids follow the order of after and are paired by position with the sorted numbers: orders
        // [5, 3, 9] in before sort to [3, 5, 9], so after [C, A, B] gets C=3, A=5, B=9.
        List<Long> ids = new ArrayList<>(after.size());
        for (ChannelWithNow channel : after) {
            ids.add(channel.id);
        }
        ChannelDao channelDao = this.appContainer.getDatabase().getChannelDao();
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> channelDao.updateChannelNumbers(ids, numbers, favorites, continuation));
    }
}
