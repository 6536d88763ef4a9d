package app.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.portal.PortalStatus
import di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checks the portal and loads the selected playlist for the activation
 * screen, exposed as [ActivationState].
 */
class PlaylistViewModel(internal val components: AppContainer) : ViewModel() {
    internal val mutableState = MutableStateFlow(
        ActivationState(
            deviceId = null,
            mac = null,
            code = "",
            loading = false,
            status = null,
            error = null,
            needsPortal = false,
            retryable = false,
            refreshing = false,
        )
    )

    /** The screen's single source of truth. */
    val uiState = mutableState.asStateFlow()

    /**
     * These launch concurrently with no ordering. Jobs 1 and 2 run until viewModelScope is
     * cancelled.
     */
    init {
        // Device identity init.
        viewModelScope.launch(block = { StartupJob(id = 0, viewModel = this@PlaylistViewModel).invoke(scope = this) })

        viewModelScope.launch(block = { StartupJob(id = 1, viewModel = this@PlaylistViewModel).invoke(scope = this) })

        viewModelScope.launch(block = { StartupJob(id = 2, viewModel = this@PlaylistViewModel).invoke(scope = this) })

        viewModelScope.launch { StartupJob(id = 3, viewModel = this@PlaylistViewModel).invoke(scope = this) }
    }

    /** The Activate button: checks the portal again, unless a check or load is already running. */
    fun activate() {
        if (mutableState.value.loading) {
            return
        }
        viewModelScope.launch { loadPlaylist(true) }
    }

    /** Stores a new portal address, trimmed of blanks and of slashes at either end, then checks that portal. */
    fun updatePortal(value: String) {
        viewModelScope.launch {
            components.settings.setPortalUrl(value)
            // Runs after the edit is written, so the check reads the new address.
            loadPlaylist(true)
        }
    }

    suspend fun loadPlaylist(force: Boolean) {
        // A non-forced load does not show the checking status or clear the current error.
        if (force) {
            mutableState.update { it.copy(loading = true, status = "Checking the portal…", error = null, needsPortal = false) }
        }

        val ready = when (val resolved = components.portal.resolvePortalStatus()) {
            is PortalStatus.Ready -> resolved
            is PortalStatus.Failed -> { mutableState.update { it.copy(loading = false, status = null, error = resolved.message, needsPortal = false, retryable = true) }; return }
            is PortalStatus.Empty  -> { mutableState.update { state ->
                if (!force && state.error != null) {
                    state.copy(loading = false, status = null)
                } else {
                    state.copy(loading = false, status = null, error = resolved.message, needsPortal = true, retryable = false)
                }
            }; return }
        }

        mutableState.update { it.copy(loading = true, status = "Loading your playlist…", error = null, needsPortal = false, retryable = false) }
        val channelIds = ready.ids
        // Keep the saved playlist if the portal still lists it.
        val selectedId = components.settings.settings.first().activePlaylistId
        // The saved id falls back to the portal's first id. A Ready status must list at least one
        // id.
        val channelId = selectedId.takeIf { it in channelIds } ?: channelIds.first()
        components.settings.setActivePlaylistId(channelId)
        val synced = components.playlistRepository.playlistDao.get(channelId)
        // Only a missing or never-synced playlist blocks the screen on a refresh. A synced one is
        // refreshed in the background.
        if (synced == null || synced.lastSync <= 0) {
            val ok = components.playlistRepository.syncChannels(channelId, alsoEpg = false, alsoLibrary = false, since = null)
            if (!ok) {
                mutableState.update { it.copy(loading = false, status = null, error = components.playlistRepository.status.value?.message ?: "Couldn't load your playlist. Check the link on the portal.", needsPortal = true) }
                return
            }
        }

        // This runs in appScope, so the refresh keeps going after this view model is cleared. It
        // gets ready because job 0 casts its status.
        components.appScope.launch(block = PlaylistFetchJob(
            id = 0,
            channelId = channelId,
            owner = this,
            status = ready
        )::invoke)
        mutableState.update { it.copy(loading = false, refreshing = false) }
    }
}
