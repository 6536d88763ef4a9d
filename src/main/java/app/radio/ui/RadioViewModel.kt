package app.radio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.RadioState
import app.playlist.CategoryEntity
import app.playlist.ChannelEntity
import app.playlist3.CategorySelection
import com.bralavo.app.NeroApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The radio screen's state: the active playlist's radio categories and the stations of the chosen
 * one, the favourite stations, and what the radio player is playing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RadioViewModel(app: NeroApp) : ViewModel() {
    private val container = app.container
    val categoryDao = container.database.getCategoryDao()
    val channelDao = container.database.getChannelDao()
    val session = container.radioSession

    val selectedCategory = MutableStateFlow<CategorySelection>(CategorySelection.All)

    private val activePlaylistId: Flow<Long> =
        container.settings.settings.map { it.activePlaylistId }.distinctUntilChanged()

    val categories: StateFlow<List<CategoryEntity>> = activePlaylistId
        .transformLatest<Long, Any?> { id -> CategoryFetcher(0, this@RadioViewModel).invoke(this, id) }
        .map { @Suppress("UNCHECKED_CAST") (it as List<CategoryEntity>) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The stations of the selected category; null until the first list is read. */
    val stations: StateFlow<List<ChannelEntity>?> = stationsOf(selectedCategory)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val favorites: StateFlow<List<ChannelEntity>?> = stationsOf(MutableStateFlow(CategorySelection.Favorites))
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val showFavorites: StateFlow<Boolean> = selectedCategory
        .map { it == CategorySelection.Favorites }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val player: StateFlow<RadioState?> = session.state

    private fun stationsOf(selection: Flow<CategorySelection>): Flow<List<ChannelEntity>> =
        combine(activePlaylistId, selection, ::Pair)
            .transformLatest<Pair<Long, CategorySelection>, Any?> { request ->
                CategoryFetcher(1, this@RadioViewModel).invoke(this, request)
            }
            .map { @Suppress("UNCHECKED_CAST") (it as List<ChannelEntity>) }

    fun setFilter(selection: CategorySelection) {
        selectedCategory.value = selection
    }

    /** Plays [station], queueing the listed stations so that next and previous walk through them. */
    fun play(station: ChannelEntity): Job = viewModelScope.launch {
        val list = (if (showFavorites.value) favorites.value else stations.value).orEmpty()
        val index = list.indexOfFirst { it.id == station.id }
        // A station not in the list starts the list from its first station.
        runCatching { session.buildMediaItems(list, if (index < 0) 0 else index) }
    }

    /** Adds [station] to the end of the favourites, or takes it out of them. */
    fun toggleFavorite(station: ChannelEntity): Job = viewModelScope.launch {
        val favorite = !station.isFavorite
        val order = if (favorite) channelDao.maxFavoriteOrder(station.playlistId) + 1 else 0
        channelDao.setFavorite(station.id, favorite, order)
    }

    fun next(): Job = viewModelScope.launch { SearchCoroutine(0, this@RadioViewModel).invoke(this) }

    fun previous(): Job = viewModelScope.launch { SearchCoroutine(1, this@RadioViewModel).invoke(this) }

    fun stop(): Job = viewModelScope.launch { SearchCoroutine(2, this@RadioViewModel).invoke(this) }

    fun togglePlayback(): Job = viewModelScope.launch { SearchCoroutine(3, this@RadioViewModel).invoke(this) }
}
