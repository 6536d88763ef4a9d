/*
 * Drives Xtream accounts through the app's repositories against a MockWebServer panel that answers
 * by query parameter. The dispatcher first answers auth 0 to any request whose password parameter
 * is not the expected one. Otherwise it picks a JSON body by the action parameter: no action is
 * the account check, and unknown actions get an empty array. Each test adds the account, which
 * performs that check, and then syncs channels, loads a short guide, loads series episodes or
 * saves watch progress, reading the outcome from the database.
 */
package app.playlist3

import app.playlist.ChannelEntity
import app.playlist.SeriesEntity
import app.xtream.XtreamException
import com.bralavo.app.NeroApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64

/** Xtream accounts through the app's container, against a test panel on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class XtreamSyncTest {
    private val server = MockWebServer()
    private lateinit var app: NeroApp
    /**
     * Seconds, taken once per test instance, so the guide times the dispatcher sends and the times
     * the test expects come from the same value.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // A wrong password makes every call look like a refused login, including the
                // account check that adding performs.
                if (url.queryParameter("password") != "secret") {
                    return MockResponse().setBody("""{"user_info":{"auth":0}}""")
                }
                val body = when (url.queryParameter("action")) {
                    // The account check: active, with exp_date null, and two allowed output
                    // formats.
                    null -> """{"user_info":{"auth":1,"status":"Active","exp_date":null,"max_connections":"1","active_cons":"0","allowed_output_formats":["m3u8","ts"]}}"""
                    "get_live_categories" -> """[{"category_id":"1","category_name":"News"},{"category_id":"2","category_name":"Radio"}]"""
                    "get_live_streams" -> """[{"num":1,"name":"News One","stream_type":"live","stream_id":101,"stream_icon":"","epg_channel_id":"news.one","category_id":"1"},
                        {"num":2,"name":"Jazz FM","stream_type":"radio_streams","stream_id":"102.0","epg_channel_id":null,"category_id":"2"}]"""
                    "get_short_epg" -> """{"epg_listings":[{"title":"${b64("Late News")}","description":"${b64("Tonight")}","start_timestamp":"${now - 600}","stop_timestamp":"${now + 1200}"}]}"""
                    "get_series_info" -> """{"info":{"plot":"A plot","cast":"Ann","genre":"Drama","releaseDate":"2020-01-01","backdrop_path":["http://img/back.jpg"]},
                        "episodes":{"2":[{"id":"9001","episode_num":3,"title":"Third","container_extension":"mkv","season":2,"info":{"movie_image":"http://img/e3.jpg","plot":"Ep plot","duration_secs":1500}}]}}"""
                    else -> "[]"
                }
                return MockResponse().setBody(body)
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        app = RuntimeEnvironment.getApplication() as NeroApp
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Standard Base64 of the platform's default charset bytes, which covers the ASCII text used
     * here.
     */
    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    @Test
    fun xtreamAccountIsAcceptedAndItsLiveAndRadioChannelsSynced() = runBlocking {
        val repository = app.container.playlistRepository
        // The panel URL is given with a trailing slash.
        val id = repository.addXtreamPlaylist("Panel", server.url("/").toString(), "joe", "secret", null)

        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))

        val dao = app.container.database.channelDao
        // An empty query matches every channel of the kind; single also asserts there is exactly
        // one live channel.
        val live = dao.search(id, "live", "", 10).single()
        assertEquals("News One", live.name)
        // The stream URL is built as base, live, username, password and stream id with .ts; the
        // trailing slash is trimmed, so the path has no double slash.
        assertEquals("${server.url("/").toString().trimEnd('/')}/live/joe/secret/101.ts", live.streamUrl)
        val radio = dao.search(id, "radio", "", 10).single()
        assertEquals(102L, radio.xtreamStreamId)
        // The Radio category is listed under the radio kind, following its station.
        assertEquals(listOf("Radio"), app.container.database.categoryDao.observe(id, "radio", false).first().map { it.name })
    }

    @Test
    fun wrongPasswordIsRefusedAndNothingStored() = runBlocking {
        try {
            app.container.playlistRepository.addXtreamPlaylist("Panel", server.url("/").toString(), "joe", "wrong", null)
            fail("a wrong password must be refused")
        } catch (e: XtreamException) {
            // The message given for an auth 0 answer.
            assertEquals("Invalid username or password", e.message)
        }
        // The refusal comes before anything is written, so the playlist table stays empty.
        assertEquals(0, app.container.database.playlistDao.count())
    }

    @Test
    fun shortEpgIsStoredWithItsTimesAndTitle() = runBlocking {
        val repository = app.container.playlistRepository
        val id = repository.addXtreamPlaylist("Panel", server.url("/").toString(), "joe", "secret", null)
        // Built by hand rather than synced, so the guide call is the only request after the
        // account check; tvgId is the key the programme is stored and looked up under.
        val channel = ChannelEntity(
            playlistId = id, streamKey = "101", name = "News One", logo = null, categoryId = "1", tvgId = "news.one",
            streamUrl = "http://s/101", userAgent = null, xtreamStreamId = 101L, number = 1, sortOrder = 0, kind = "live",
        )

        // Fetches get_short_epg for this channel and stores the decoded listing.
        repository.loadShortEpg(channel)

        val programme = app.container.database.epgProgramDao.programsInRange(id, 0, Long.MAX_VALUE, "news.one").first().single()
        assertEquals("Late News", programme.title)
        assertEquals("Tonight", programme.description)
        // Seconds become milliseconds: (now - 600) * 1000.
        assertEquals((now - 600) * 1000, programme.start)
        assertEquals((now + 1200) * 1000, programme.stop)
    }

    @Test
    fun seriesEpisodesKeepSeasonTitleImageAndTheSeriesGetsItsBackdrop() = runBlocking {
        val id = app.container.playlistRepository.addXtreamPlaylist("Panel", server.url("/").toString(), "joe", "secret", null)
        val db = app.container.database
        // The series is inserted straight into the database under key "77", so loading its details
        // does not need a library sync.
        db.seriesDao.insertAll(listOf(SeriesEntity(id, "77", "Show", null, "5", null, null, null, null, 0L, 77L, false, 1L)))
        val series = db.seriesDao.getSeries(id, "77")!!

        // Fetches get_series_info; a null return is expected here, together with the stored
        // episode below.
        assertNull(app.container.contentRepository.loadSeriesEpisodes(series))

        // Episodes are stored under the playlist and the series key "77".
        val episode = db.episodeDao.getEpisodes(id, "77").single()
        assertEquals(2, episode.season)
        assertEquals(3, episode.episodeNum)
        assertEquals("Third", episode.title)
        assertEquals("http://img/e3.jpg", episode.image)
        assertEquals("Ep plot", episode.plot)
        // The series backdrop is taken from the first entry of backdrop_path and written to the
        // series row.
        assertEquals("http://img/back.jpg", db.seriesDao.get(series.id)!!.backdrop)
    }

    @Test
    fun watchProgressIsStoredUnderItsKey() = runBlocking {
        val content = app.container.contentRepository
        // Progress of 120,000 ms of 600,000 ms, stored under the key string given here.
        content.saveWatchProgress("movie", 1L, "movie:1:42", 120_000L, 600_000L, "Heat", null)

        // The key alone finds the row, with the kind and position that were passed in.
        val progress = app.container.database.watchProgressDao.getProgress("movie:1:42")!!
        assertEquals("movie", progress.kind)
        assertEquals(120_000L, progress.positionMs)
    }
}
