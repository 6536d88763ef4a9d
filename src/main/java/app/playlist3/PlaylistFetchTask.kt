package app.playlist3

class PlaylistFetchTask(
    private val variant: Int,
    private val repository: ContentRepository,
    private val playlistId: Long,
    private val query: String,
    private val includeAdult: Boolean
) {
    /**
     * Variant 0 searches the movies (at most 40); every other variant value falls to the series, so
     * only 0 selects movies.
     */
    suspend fun run() =
        when (variant) {
            0 -> {
                repository.movieDao.search(playlistId, includeAdult, query, 40)
            }
            else -> {
                repository.seriesDao.search(playlistId, includeAdult, query, 40)
            }
        }
}
