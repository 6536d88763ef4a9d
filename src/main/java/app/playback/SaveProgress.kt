/*
 * Forwards one progress record, with a given position and duration, to the content repository's
 * saveWatchProgress, keyed by the record's own media key.
 */
package app.playback

        internal class SaveProgress(
    private val viewModel: PlaybackViewModel,
    private val record: PlaybackProgress,
    private val positionMs: Long,
    private val durationMs: Long,
) {
    suspend operator fun invoke() {
        viewModel.dependencies.contentRepository.saveWatchProgress(
            key = record.mediaKey,
            playlistId = record.playlistId,
            itemType = record.mediaKind,
            positionMs = positionMs,
            durationMs = durationMs,
            title = record.title,
            posterUrl = record.posterUrl,
        )
    }
}
