package app.playback

        /**
         * Saves watch history using the title argument as the id.
         */
        internal class SaveProgressWithTitle(
    private val viewModel: PlaybackViewModel,
    private val title: String,
    private val record: PlaybackProgress,
    private val positionMs: Long,
    private val durationMs: Long,
) {
    suspend operator fun invoke() {
        // The saved title and poster still come from the record, not from the title argument.
        viewModel.dependencies.contentRepository.saveWatchProgress(
            key = title,
            playlistId = record.playlistId,
            itemType = record.mediaKind,
            positionMs = positionMs,
            durationMs = durationMs,
            title = record.title,
            posterUrl = record.posterUrl,
        )
    }
}
