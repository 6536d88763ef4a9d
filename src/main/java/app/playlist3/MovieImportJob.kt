/*
 * Turns each streamed Xtream movie into a MovieEntity and appends it to a caller-owned buffer;
 * buffer and counter live outside the job, so their state carries over between onMovie calls.
 */
package app.playlist3

import app.playlist.MovieEntity
import app.xtream.XtreamApi
import app.xtream.XtreamMovie
import kotlin.jvm.internal.Ref

/**
 * Collects Xtream movies into [buffer] and writes them to the database in
 * chunks of 1000. Progress is reported every 10,000 inserted movies.
 */
class MovieImportJob(
    private val buffer: ArrayList<MovieEntity>,
    private val playlistId: Long,
    private val xtreamApi: XtreamApi,
    private val adultCategoryIds: Set<String>,
    private val importedAt: Long,
    private val importer: PlaylistRepository,
    private val inserted: Ref.IntRef,
) {
    suspend fun onMovie(movie: XtreamMovie) {
        val categoryId = movie.categoryId
        val extension = movie.containerExt
        // With baseUrl B, user u, password p, stream 42 and no extension this yields
        // B/movie/u/p/42.mp4; the entity still stores the raw null extension.
        val streamUrl = "${xtreamApi.baseUrl}/movie/${xtreamApi.username}/${xtreamApi.password}/${movie.streamId}.${extension ?: "mp4"}"
        buffer.add(
            MovieEntity(
                0L,
                playlistId,
                movie.streamId.toString(),
                movie.name,
                movie.icon,
                categoryId ?: "__uncategorized__",
                movie.rating,
                movie.year,
                movie.added,
                streamUrl,
                movie.containerExt,
                movie.streamId,
                movie.isAdult || categoryId in adultCategoryIds,
                importedAt,
            )
        )
        // Below 1000 nothing is written, so a final partial chunk stays in buffer after the last
        // call.
        if (buffer.size < 1000) {
            return
        }

        importer.movieDao.insertAll(buffer)
        inserted.element += buffer.size
        // Cleared only after insertAll returns, since that call receives this same list.
        buffer.clear()
        val count = inserted.element
        if (count % 10000 == 0) {
            importer.setStatus(playlistId, "Loading movies\u2026 ".plus("%,d".format(count)))
        }
    }
}
