package app.playback

        /**
         * Saves watch history under the given media key instead of the record's own key.
         */
        internal class SaveProgressWithTitle(
    private val viewModel: PlaybackViewModel,
    private val mediaKey: String,
    private val record: PlaybackProgress,
    private val positionMs: Long,
    private val durationMs: Long,
) {
    suspend operator fun invoke() {
        // The saved title and poster still come from the record.
        viewModel.dependencies.contentRepository.saveWatchProgress(
            key = mediaKey,
            playlistId = record.playlistId,
            itemType = record.mediaKind,
            positionMs = positionMs,
            durationMs = durationMs,
            title = record.title,
            posterUrl = record.posterUrl,
        )
    }
}
