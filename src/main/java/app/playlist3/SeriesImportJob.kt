/*
 * Turns each streamed Xtream series into a SeriesEntity in a caller-owned buffer, flagging it
 * adult only when its category is listed in adultCategoryIds; buffer and counter persist across
 * onSeries calls.
 */
package app.playlist3

import app.playlist.SeriesEntity
import app.xtream.XtreamSeries
import kotlin.jvm.internal.Ref

/**
 * Collects Xtream series into [buffer] and writes them to the database in
 * chunks of 1000. Progress is reported every 10,000 inserted series.
 */
class SeriesImportJob(
    private val buffer: ArrayList<SeriesEntity>,
    private val playlistId: Long,
    private val adultCategoryIds: Set<String>,
    private val importedAt: Long,
    private val importer: PlaylistRepository,
    private val inserted: Ref.IntRef,
) {
    suspend fun onSeries(series: XtreamSeries) {
        val categoryId = series.categoryId
        buffer.add(
            SeriesEntity(
                playlistId,
                series.seriesId.toString(),
                series.name,
                series.cover,
                categoryId ?: "__uncategorized__",
                series.rating,
                series.year,
                series.genre,
                series.plot,
                series.lastModified,
                series.seriesId,
                categoryId in adultCategoryIds,
                importedAt,
            )
        )
        // Fewer than 1000 entries means nothing is written; leftovers from the last call remain in
        // buffer.
        if (buffer.size < 1000) {
            return
        }

        importer.seriesDao.insertAll(buffer)
        inserted.element += buffer.size
        buffer.clear()
        val count = inserted.element
        // When every flush is 1000 entries and the counter starts at 0, status updates at 10000,
        // 20000 and so on, every tenth flush.
        if (count % 10000 == 0) {
            importer.setStatus(playlistId, "Loading series\u2026 ".plus("%,d".format(count)))
        }
    }
}
