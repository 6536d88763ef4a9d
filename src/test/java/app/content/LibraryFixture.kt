package app.content

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.playlist.CategoryEntity
import app.playlist.EpisodeEntity
import app.playlist.MovieEntity
import app.playlist.PlaylistEntity
import app.playlist.PlaylistType
import app.playlist.SeriesEntity
import com.bralavo.app.NeroApp
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Rows of one Xtream playlist written straight into the app's own database, made active. */
class LibraryFixture(serverUrl: String = "http://127.0.0.1:9") {
    val app: NeroApp = ApplicationProvider.getApplicationContext()
    private val db = app.container.database
    val playlistId: Long = runBlocking {
        db.playlistDao.insert(
            PlaylistEntity(name = "Demo", type = PlaylistType.XTREAM, url = serverUrl, username = "demo", password = "demo123", userAgent = null),
        )
    }

    init {
        runBlocking {
            app.container.settings.setActivePlaylistId(playlistId)
            app.container.settings.setShowAdult(false)
        }
    }

    fun categories(kind: String, vararg idNameAdult: Triple<String, String, Boolean>) = runBlocking {
        db.categoryDao.insertAll(
            idNameAdult.mapIndexed { i, (id, name, adult) -> CategoryEntity(playlistId, id, name, i, kind, adult) },
        )
    }

    /** A movie whose stream key is [streamKey] (its Xtream id); later [added] sorts first. */
    fun movie(streamKey: String, name: String, categoryId: String, added: Long = 0L, adult: Boolean = false, url: String = "http://127.0.0.1:9/movie/$streamKey.mp4"): MovieEntity =
        runBlocking {
            db.movieDao.insertAll(
                listOf(MovieEntity(0, playlistId, streamKey, name, null, categoryId, 7.0, 2020, added, url, "mp4", streamKey.toLongOrNull(), adult, 0)),
            )
            db.movieDao.getByKey(playlistId, streamKey)!!
        }

    fun series(seriesKey: String, name: String, categoryId: String, adult: Boolean = false): SeriesEntity = runBlocking {
        db.seriesDao.insertAll(
            listOf(SeriesEntity(playlistId, seriesKey, name, null, categoryId, 8.0, 2020, "Drama", null, 0L, seriesKey.toLongOrNull(), adult, 0L)),
        )
        db.seriesDao.getSeries(playlistId, seriesKey)!!
    }

    fun episodes(series: SeriesEntity, vararg keySeasonNumUrl: List<Any>): List<EpisodeEntity> = runBlocking {
        db.episodeDao.insertAll(
            keySeasonNumUrl.map { (key, season, num, url) ->
                EpisodeEntity(playlistId, series.seriesKey, key as String, season as Int, num as Int, "Episode $key", url as String, "wav", null, null, 2)
            },
        )
        db.episodeDao.getEpisodes(playlistId, series.seriesKey)
    }

    companion object {
        /** Runs the main looper until [condition] holds, for view-model state outside Compose. */
        fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** A silent 8 kHz mono 16-bit WAV of [seconds], what the provider serves as a stream. */
        fun wav(seconds: Int): ByteArray {
            val data = 8000 * 2 * seconds
            return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
                put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                put("data".toByteArray()).putInt(data)
            }.array()
        }
    }
}
