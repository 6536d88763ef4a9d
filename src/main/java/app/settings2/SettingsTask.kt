package app.settings2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The settings screen's background work, picked by [kind]: 0 refreshes the active playlist's TV
 * guide, 1 reloads its movies and series, any other kind reads the device identity (MAC address
 * and device key) into the view model's state.
 */
class SettingsTask(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = viewModel.container
        when (kind) {
            0, 1 -> {
                val playlistId = container.settings.settings.first().activePlaylistId
                // With no active playlist there is nothing to refresh.
                if (playlistId == 0L) return
                if (kind == 0) {
                    container.playlistRepository.syncEpg(playlistId, force = true)
                } else {
                    container.playlistRepository.syncLibrary(playlistId)
                }
            }
            else -> viewModel.deviceInfo.value = container.device.getOrCreateId()
        }
    }
}
