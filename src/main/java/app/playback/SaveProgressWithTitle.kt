package app.playback

        /**
         * Saves watch history using the title argument as the id.
         */
        class SaveProgressWithTitle(
    private val viewModel: PlaybackViewModel,
    private val title: String,
    private val record: ProgressRecord,
    private val positionMs: Long,
    private val durationMs: Long,
) {
    suspend operator fun invoke() {
        // The saved title and subtitle still come from the record, not from the title argument.
        viewModel.dependencies.contentRepository.saveWatchHistory(
            id = title,
            updatedAt = record.updatedAt,
            kind = record.kind,
            playbackPositionMs = positionMs,
            durationMs = durationMs,
            title = record.title,
            subtitle = record.subtitle,
        )
    }
}
