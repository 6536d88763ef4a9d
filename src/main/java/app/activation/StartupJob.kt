package app.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Startup work of [PlaylistViewModel]: device identity, the settings
 * flow, the playlist status, and a forced `loadPlaylist` call.
 */
internal class StartupJob(private val id: Int, private val viewModel: PlaylistViewModel) {
    /**
     * Ids 0 to 2 pick a fixed startup step. Any other id runs a forced loadPlaylist.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        return when(this.id) {
            0 -> {
                // Device identity init.
                val identity = viewModel.components.device.getOrCreateId()
                viewModel.mutableState.update { it.copy(deviceId = identity.deviceKey, mac = identity.macAddress) }
            }
            1 -> {
                // Keeps the shown portal address in step with the stored one while the caller's
                // scope is active.
                viewModel.components.settings.settings.collect { settings -> viewModel.mutableState.update { it.copy(code = settings.portalUrl) } }
            }
            2 -> viewModel.components.playlistRepository.status.collect {  }
            else -> viewModel.loadPlaylist(true)
        }
    }
}
