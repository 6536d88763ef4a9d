package app.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope

        /**
         * Calls release every 10 seconds until the calling coroutine is cancelled.
         */
        class PlaybackTicker(private val viewModel: PlaybackViewModel) {
    suspend fun run() {
        coroutineScope {
            while (isActive) {
                // The first release happens only after a full 10-second wait.
                delay(10_000)
                viewModel.release()
            }
        }
    }
}
