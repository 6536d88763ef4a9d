package app.iptv.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** One of four background jobs of the playlists view model, picked by [caseIndex]. */
class PlayerDelayJob(
    private val service: PlaylistViewModel,
    private val timeMillis: Long,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any caseIndex other than 0, 1 or 2, negatives included, falls through to a plain wait of
     * timeMillis.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The EPG sync runs to completion before the library sync starts.
                service.dependencies.playlistRepository.syncEpgLocked(timeMillis, false)
                service.dependencies.playlistRepository.syncLibraryLocked(timeMillis)
            }
            1 -> {
                service.dependencies.playlistRepository.syncChannels(timeMillis, alsoEpg = false, alsoLibrary = false)
            }
            2 -> {
                service.dependencies.playlistRepository.syncChannels(timeMillis)
            }
            else -> {
                delay(timeMillis)
            }
        }
    }
}
