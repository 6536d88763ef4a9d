package app.playlist3

import app.playlist.CategoryEntity
import app.playlist.EpisodeEntity
import app.playlist.MovieEntity
import app.playlist.SeriesEntity

/**
 * Movie/Series materialization for [providerId]: replaces the categories,
 * then writes each catalog part in chunks of 1000 rows, followed by that
 * part's cleanup delete.
 */
internal class MovieSeriesSyncJob(
    private val source: PlaylistRepository,
    private val providerId: Long,
    private val movieCounts: LinkedHashMap<String, Int>,
    private val seriesCounts: LinkedHashMap<String, Int>,
    private val tableIds: ArrayList<MovieEntity>,
    private val syncTime: Long,
    private val groupedItems: LinkedHashMap<String, SeriesEntity>,
    private val entries: ArrayList<EpisodeEntity>,
) {
    /**
     * Each cleanup delete runs only after its own part's chunks are written. Step 6 clears the
     * provider's rows before inserting, so entries that are not re-sent do not survive.
     */
    suspend operator fun invoke() {
        val dao = source.movieDao
        val tvGuideDao = source.seriesDao
        val itemBatchWriter = source.episodeDao

        // Step 1 — replace the movie and series categories.
        val categories = (
            movieCounts.map { (g, c) ->
                CategoryEntity(providerId, g, g, c, "movie", PlaylistRepository.ADULT_PATTERN.containsMatchIn(g))
            } +
                seriesCounts.map { (g, c) ->
                    CategoryEntity(providerId, g, g, c, "series", PlaylistRepository.ADULT_PATTERN.containsMatchIn(g))
                }
            )
        // Only the movie and series category types are replaced, and this happens before any item
        // writes.
        source.categoryDao.replace(providerId, listOf("movie", "series"), categories)

        // Step 2 — write the items in chunks of 1000.
        tableIds.chunked(1000).forEach { chunk ->
            dao.insertAll(chunk)
        }

        // Step 3 — cleanup delete for the provider and sync time.
        dao.deleteSyncedBefore(providerId, syncTime)

        // Step 4 — write the grouped entries in chunks of 1000.
        groupedItems
            .values
            .toList()
            .chunked(1000)
            .forEach { chunk -> tvGuideDao.insertAll(chunk) }

        // Step 5 — cleanup delete for the provider and sync time.
        tvGuideDao.deleteSyncedBefore(providerId, syncTime)

        // Step 6 — clear the provider's rows, then insert the entries,
        // one per episode key, in chunks of 1000.
        itemBatchWriter.deleteForPlaylist(providerId)
        // distinctBy keeps the first entry for each episode key. For example, 2500 unique entries
        // become chunks of 1000, 1000 and 500. An empty list makes no insert calls.
        entries
            .distinctBy { it.episodeKey }
            .chunked(1000)
            .forEach { chunk -> itemBatchWriter.insertAll(chunk) }
    }
}
