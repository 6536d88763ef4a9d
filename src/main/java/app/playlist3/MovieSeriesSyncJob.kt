package app.playlist3

import app.playlist.CategoryEntity
import app.playlist.EpisodeEntity
import app.playlist.MovieEntity
import app.playlist.SeriesEntity

/**
 * Movie/Series materialization for [playlistId]: replaces the categories,
 * then writes each catalog part in chunks of 1000 rows, followed by that
 * part's cleanup delete.
 */
internal class MovieSeriesSyncJob(
    private val repository: PlaylistRepository,
    private val playlistId: Long,
    private val movieCategories: LinkedHashMap<String, Int>,
    private val seriesCategories: LinkedHashMap<String, Int>,
    private val movies: ArrayList<MovieEntity>,
    private val syncTime: Long,
    private val seriesByKey: LinkedHashMap<String, SeriesEntity>,
    private val episodes: ArrayList<EpisodeEntity>,
) {
    /**
     * Each cleanup delete runs only after its own part's chunks are written. The episode part clears
     * the playlist's rows before inserting, so episodes that are not re-sent do not survive.
     */
    suspend operator fun invoke() {
        val movieDao = repository.movieDao
        val seriesDao = repository.seriesDao
        val episodeDao = repository.episodeDao

        // Replace the movie and series categories.
        val categories = (
            movieCategories.map { (group, order) ->
                CategoryEntity(playlistId, group, group, order, "movie", PlaylistRepository.ADULT_PATTERN.containsMatchIn(group))
            } +
                seriesCategories.map { (group, order) ->
                    CategoryEntity(playlistId, group, group, order, "series", PlaylistRepository.ADULT_PATTERN.containsMatchIn(group))
                }
            )
        // Only the movie and series category types are replaced, and this happens before any item
        // writes.
        repository.categoryDao.replace(playlistId, listOf("movie", "series"), categories)

        // Write the movies in chunks of 1000.
        movies.chunked(1000).forEach { chunk ->
            movieDao.insertAll(chunk)
        }

        // Cleanup delete for the playlist and sync time.
        movieDao.deleteSyncedBefore(playlistId, syncTime)

        // Write the series in chunks of 1000.
        seriesByKey
            .values
            .toList()
            .chunked(1000)
            .forEach { chunk -> seriesDao.insertAll(chunk) }

        // Cleanup delete for the playlist and sync time.
        seriesDao.deleteSyncedBefore(playlistId, syncTime)

        // Clear the playlist's episodes, then insert the episodes,
        // one per episode key, in chunks of 1000.
        episodeDao.deleteForPlaylist(playlistId)
        // distinctBy keeps the first episode for each episode key. For example, 2500 unique episodes
        // become chunks of 1000, 1000 and 500. An empty list makes no insert calls.
        episodes
            .distinctBy { it.episodeKey }
            .chunked(1000)
            .forEach { chunk -> episodeDao.insertAll(chunk) }
    }
}
