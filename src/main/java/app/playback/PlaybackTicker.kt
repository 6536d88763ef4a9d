package app.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope

        /**
         * Saves the current progress every 10 seconds until the calling coroutine is cancelled.
         */
        internal class PlaybackTicker(private val viewModel: PlaybackViewModel) {
    suspend fun run() {
        coroutineScope {
            while (isActive) {
                // The first save happens only after a full 10-second wait.
                delay(10_000)
                viewModel.saveCurrentProgress()
            }
        }
    }
}
