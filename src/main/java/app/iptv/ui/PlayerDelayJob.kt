package app.iptv.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** One of four background jobs of the playlists view model, picked by [caseIndex]. */
class PlayerDelayJob(
    private val viewModel: PlaylistViewModel,
    private val playlistId: Long,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any caseIndex other than 0, 1 or 2, negatives included, falls through to a plain wait of
     * playlistId milliseconds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The EPG sync runs to completion before the library sync starts.
                viewModel.dependencies.playlistRepository.syncEpgLocked(playlistId, false)
                viewModel.dependencies.playlistRepository.syncLibraryLocked(playlistId)
            }
            1 -> {
                viewModel.dependencies.playlistRepository.syncChannels(playlistId, alsoEpg = false, alsoLibrary = false)
            }
            2 -> {
                viewModel.dependencies.playlistRepository.syncChannels(playlistId)
            }
            else -> {
                delay(playlistId)
            }
        }
    }
}
