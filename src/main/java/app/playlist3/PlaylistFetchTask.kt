package app.playlist3

import a2.d_2
import app.playlist.ContentQuery

class PlaylistFetchTask(
    private val variant: Int,
    private val repository: ContentRepository,
    private val playlistId: Long,
    private val name: String,
    private val enabled: Boolean
) {
    /**
     * Variant 0 reads through the movie DAO with query code 3; every other variant value falls to
     * the series DAO with code 5, so only 0 selects movies.
     */
    suspend fun run() =
        when (variant) {
            0 -> {
                d_2.k0(
                    repository.movieDao.db,
                    ContentQuery(
                        playlistId,
                        enabled,
                        name,
                        3
                    ),
                    true,
                    false
                )
            }
            else -> {
                d_2.k0(
                    repository.seriesDao.db,
                    ContentQuery(
                        playlistId,
                        enabled,
                        name,
                        5
                    ),
                    true,
                    false
                )
            }
        }
}
