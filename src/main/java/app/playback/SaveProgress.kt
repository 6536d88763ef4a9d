package app.playback

        /**
         * Saves watch history with the record's identity and labels plus the given position and
         * duration.
         */
        class SaveProgress(
    private val viewModel: PlaybackViewModel,
    private val record: ProgressRecord,
    private val positionMs: Long,
    private val durationMs: Long,
) {
    suspend operator fun invoke() {
        viewModel.dependencies.contentRepository.saveWatchHistory(
            id = record.id,
            updatedAt = record.updatedAt,
            kind = record.kind,
            playbackPositionMs = positionMs,
            durationMs = durationMs,
            title = record.title,
            subtitle = record.subtitle,
        )
    }
}
