package app.playlist3

import app.playlist.CategoryEntity
import app.playlist.ChannelEntity
import app.playlist.EpisodeEntity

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
    private val tableIds: ArrayList<ChannelEntity>,
    private val syncTime: Long,
    private val groupedItems: LinkedHashMap<SeriesIdKey, EpisodeEntity>,
    private val entries: ArrayList<EpisodeEntity>,
) {
    /**
     * Each cleanup delete runs only after its own part's chunks are written. Step 6 clears the
     * provider's rows before inserting, so entries that are not re-sent do not survive.
     */
    suspend operator fun invoke() {
        val dao = source.categoryDao
        val channelDao = source.channelDao
        val tvGuideDao = source.tvGuideDao
        val itemBatchWriter = source.itemBatchWriter

        // Step 1 — replace the movie and series categories.
        val categories = (
            movieCounts.map { (g, c) ->
                CategoryEntity(
                    providerId = providerId,
                    name = g,
                    mappedName = g,
                    itemCount = c,
                    type = "movie",
                    isAdult = PlaylistRepository.ADULT_PATTERN.matches(
                        g,
                    ),
                )
            } +
                seriesCounts.map { (g, c) ->
                    CategoryEntity(
                        providerId = providerId,
                        name = g,
                        mappedName = g,
                        itemCount = c,
                        type = "series",
                        isAdult = PlaylistRepository.ADULT_PATTERN.matches(
                            g,
                        ),
                    )
                }
            )
        // Only the movie and series category types are replaced, and this happens before any item
        // writes.
        channelDao.replaceCategories(providerId, listOf("movie", "series"), categories)

        // Step 2 — write the items in chunks of 1000.
        tableIds.chunked(1000).forEach { chunk ->
            dao.reorderChannels(chunk)
        }

        // Step 3 — cleanup delete for the provider and sync time.
        dao.deleteEmptySeries(providerId, syncTime)

        // Step 4 — write the grouped entries in chunks of 1000.
        groupedItems
            .values
            .toList()
            .chunked(1000)
            .forEach { chunk -> tvGuideDao.writeChunks(chunk) }

        // Step 5 — cleanup delete for the provider and sync time.
        tvGuideDao.deleteEmptySeasons(providerId, syncTime)

        // Step 6 — clear the provider's rows, then insert the entries,
        // one per episode key, in chunks of 1000.
        itemBatchWriter.deleteForProvider(providerId)
        // distinctBy keeps the first entry for each episode key. For example, 2500 unique entries
        // become chunks of 1000, 1000 and 500. An empty list makes no insert calls.
        entries
            .distinctBy { it.episodeKey }
            .chunked(1000)
            .forEach { chunk -> itemBatchWriter.bulkAndIndex(chunk) }
    }
}
