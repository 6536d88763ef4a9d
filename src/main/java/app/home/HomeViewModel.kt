package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livetv.ui.CLOCK_TICK_MS
import app.playlist.CategoryEntity
import app.playlist.ChannelWithNow
import app.playlist.EpgProgram
import app.playlist.PlaylistEntity
import app.playlist3.Category
import app.playlist3.CategorySelection
import app.playlist3.SyncStatus
import com.bralavo.app.NeroApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of the Live TV home: the playlists and the active one, its live categories, the channels
 * of the chosen category (narrowed by the search text) with what is on now, the selected channel
 * and its programmes, and the sync status.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(app: NeroApp) : ViewModel() {
    val container = app.container
    private val playlistRepository = container.playlistRepository
    private val database = container.database
    private val channelDao = database.channelDao

    val playlists: StateFlow<List<PlaylistEntity>> = playlistRepository.playlists
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val activePlaylistId: StateFlow<Long> = container.settings.settings
        .map { it.activePlaylistId }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    val activePlaylist: StateFlow<PlaylistEntity?> = combine(playlists, activePlaylistId) { list, id ->
        list.firstOrNull { it.id == id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val categories: StateFlow<List<CategoryEntity>> = activePlaylistId
        .flatMapLatest { id -> database.categoryDao.observe(id, "live", true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val filter = MutableStateFlow<CategorySelection>(CategorySelection.All)
    val selectedCategory: StateFlow<CategorySelection> = filter.asStateFlow()

    private val searchText = MutableStateFlow("")
    val query: StateFlow<String> = searchText.asStateFlow()

    /** The clock the "on now" titles and progress bars follow; it ticks every 30 seconds. */
    val now: StateFlow<Long> = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(CLOCK_TICK_MS)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, System.currentTimeMillis())

    /** Null until the first list of the current view arrives. */
    val channels: StateFlow<List<ChannelWithNow>?> = combine(activePlaylistId, filter, searchText, now) { playlistId, selection, text, time ->
        SearchRecord(playlistId, selection, text, time)
    }.flatMapLatest { record ->
        val selection = record.f
        channelDao.observeWithNow(
            record.t,
            record.id,
            "live",
            false,
            (selection as? Category)?.id,
            selection == CategorySelection.Favorites,
            record.q.trim().ifEmpty { null },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val selectedChannelId = MutableStateFlow<Long?>(null)

    val selectedChannel: StateFlow<ChannelWithNow?> = combine(channels, selectedChannelId) { list, id ->
        list?.firstOrNull { it.id == id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The selected channel's programmes from now to twelve hours ahead. */
    val programs: StateFlow<List<EpgProgram>> = combine(selectedChannel, now) { channel, t ->
        channel?.tvgId?.let { tvgId -> Triple(channel.playlistId, tvgId, t) }
    }.distinctUntilChanged().flatMapLatest { key ->
        if (key == null) {
            flowOf(emptyList())
        } else {
            database.epgProgramDao.programsInRange(key.first, key.third, key.third + PROGRAM_WINDOW, key.second)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val dismissedStatus = MutableStateFlow<SyncStatus?>(null)

    /** The repository's sync status, unless the user dismissed that very status. */
    val syncStatus: StateFlow<SyncStatus?> = combine(playlistRepository.status, dismissedStatus) { status, dismissed ->
        status?.takeIf { it != dismissed }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setQuery(text: String) {
        searchText.value = text
    }

    /** Makes the playlist the active one; the view goes back to all its channels. */
    fun selectPlaylist(playlist: PlaylistEntity): Job = viewModelScope.launch {
        filter.value = CategorySelection.All
        selectedChannelId.value = null
        container.settings.setActivePlaylistId(playlist.id)
    }

    /** Reloads the active playlist's channels (and then its guide and library). */
    fun refresh(): Job = viewModelScope.launch {
        playlistRepository.syncChannels(activePlaylistId.value)
    }

    fun selectCategory(selection: CategorySelection) {
        filter.value = selection
    }

    fun selectChannel(channel: ChannelWithNow) {
        selectedChannelId.value = channel.id
    }

    /** A new favourite goes to the end of the favourites. */
    fun toggleFavorite(channel: ChannelWithNow): Job = viewModelScope.launch {
        channelDao.toggleFavorite(channel.id)
    }

    fun dismissSyncStatus() {
        dismissedStatus.value = playlistRepository.status.value
    }

    private companion object {
        const val PROGRAM_WINDOW = 12 * 60 * 60 * 1000L
    }
}
