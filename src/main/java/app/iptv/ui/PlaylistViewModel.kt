package app.iptv.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.PlaylistEntity
import app.playlist3.PlaylistRepository
import app.playlist3.SyncStatus
import di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The playlists screen: the stored playlists, the active one, the sync status and the add dialog. */
class PlaylistViewModel(val dependencies: AppContainer) : ViewModel() {
    private val repository = dependencies.playlistRepository

    val playlists: StateFlow<List<PlaylistEntity>> =
        repository.playlists.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val activePlaylistId: StateFlow<Long> = dependencies.settings.settings
        .map { it.activePlaylistId }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)

    // The status the user closed stays hidden until the repository reports another one.
    private val dismissed = MutableStateFlow<SyncStatus?>(null)

    val status: StateFlow<SyncStatus?> = combine(repository.status, dismissed) { status, hidden ->
        status?.takeIf { it != hidden }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val _uiState = MutableStateFlow(PlaylistUiState())
    val uiState: StateFlow<PlaylistUiState> = _uiState.asStateFlow()

    /** Clears what the last add left behind, before the dialog opens again. */
    fun resetAdd() {
        if (!_uiState.value.loading) {
            _uiState.value = PlaylistUiState()
        }
    }

    /**
     * Stores [entry] (an Xtream account is checked with its server first), then loads its channels,
     * guide and library in the background. A second add while one runs is ignored.
     */
    fun add(entry: PlaylistEntry) {
        if (_uiState.value.loading) return
        _uiState.value = PlaylistUiState(loading = true)
        viewModelScope.launch {
            val playlistId = try {
                when (entry) {
                    is M3uSource -> repository.addM3uPlaylist(entry.name, entry.url, entry.epgUrl, entry.userAgent)
                    is XtreamSource -> repository.addXtreamPlaylist(entry.name, entry.server, entry.username, entry.password, null)
                }
            } catch (error: Exception) {
                _uiState.value = PlaylistUiState(error = PlaylistRepository.errorMessage(error))
                return@launch
            }
            _uiState.value = PlaylistUiState(added = true)
            resync(playlistId)
        }
    }

    /** Makes [playlist] the one the live TV, guide and library screens show. */
    fun select(playlist: PlaylistEntity) {
        viewModelScope.launch {
            dependencies.settings.setActivePlaylistId(playlist.id)
        }
    }

    /** Reloads the channels, then the guide and the library, of [playlistId]; it goes on off this screen. */
    fun resync(playlistId: Long) {
        dependencies.appScope.launch(block = PlayerDelayJob(this, playlistId, 2))
    }

    fun remove(playlist: PlaylistEntity) {
        viewModelScope.launch {
            repository.deletePlaylist(playlist.id)
        }
    }

    fun dismissStatus() {
        dismissed.value = repository.status.value
    }
}
