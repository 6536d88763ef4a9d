/*
 * Runs the playlist repository end to end under Robolectric, using the app's real container and
 * database, with a local MockWebServer standing in for the playlist and guide hosts. Each test
 * sets the shared m3u text or swaps the server's dispatcher, adds a playlist, calls syncChannels,
 * and reads the results back through the DAOs. The dispatcher reads m3u when each request arrives,
 * so a test can change it between two syncs to act as a provider editing its list. setUp must run
 * first because it starts the server, and server.url is only valid after that.
 */
package app.playlist3

import app.playlist.PlaylistType
import com.bralavo.app.NeroApp
import com.bralavo.app.data.portal.PortalPlaylist
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The playlist jobs through the app's own container: M3U link, M3U file, resync. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSyncTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own m3u
     * text.
     */
    private val server = MockWebServer()
    /**
     * Body served for /list.m3u; it is read at request time, so assignments made after the server
     * starts still take effect.
     */
    private var m3u = ""
    private lateinit var app: NeroApp

    @Before
    fun setUp() {
        // Routes by path alone; any other path gets a 404, so an unexpected fetch shows up as a
        // failed request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/list.m3u" -> MockResponse().setBody(m3u)
                "/guide.xml" -> MockResponse().setBody(xmltv())
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Port 0 lets the system pick a free port on the loopback address; server.url then carries
        // that port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        app = RuntimeEnvironment.getApplication() as NeroApp
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds the guide around the moment it is requested, so one programme is always on air during
     * the sync: Morning News runs from 30 minutes before now to 30 after, and Weather from 30 to
     * 90 minutes after.
     */
    private fun xmltv(): String {
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // Minutes become milliseconds: at(-30) is now minus 1,800,000 ms, printed in UTC as
        // fourteen digits followed by "+0000".
        fun at(offsetMinutes: Int) = format.format(Date(now + offsetMinutes * 60_000L))
        return """<?xml version="1.0" encoding="UTF-8"?>
            <tv>
              <channel id="news.one"><display-name>News One</display-name></channel>
              <programme start="${at(-30)}" stop="${at(30)}" channel="news.one"><title>Morning News</title><desc>Headlines</desc></programme>
              <programme start="${at(30)}" stop="${at(90)}" channel="news.one"><title>Weather</title></programme>
            </tv>"""
    }

    @Test
    fun m3uLinkSyncFillsCategoriesChannelsAndProgrammes() = runBlocking {
        // The header's url-tvg points at the mock guide, so no guide address is passed to
        // addM3uPlaylist; Sport One has no logo, and its tvg-id has no channel in the guide.
        m3u = """
            #EXTM3U url-tvg="${server.url("/guide.xml")}"
            #EXTINF:-1 tvg-id="news.one" tvg-logo="http://img/n1.png" group-title="News",News One
            http://stream.test/news1.ts
            #EXTINF:-1 tvg-id="sport.one" group-title="Sport",Sport One
            http://stream.test/sport1.ts
        """.trimIndent()
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Home", server.url("/list.m3u").toString(), null, null)

        // Only alsoLibrary is switched off, so the guide assertions below depend on alsoEpg's
        // default fetching the guide.
        assertTrue(repository.syncChannels(id, alsoLibrary = false))

        val db = app.container.database
        val categories = db.categoryDao.observe(id, "live", false).first()
        assertEquals(listOf("News", "Sport"), categories.map { it.name })
        // The current time is passed so that nowTitle can join the programme covering that moment,
        // which is Morning News (minus 30 to plus 30 minutes).
        val channels = db.channelDao.observeWithNow(System.currentTimeMillis(), id, "live", false, null, false, null).first()
        assertEquals(listOf("News One", "Sport One"), channels.map { it.name })
        // The guide address came from the playlist header, and the programme on now is joined.
        assertEquals("Morning News", channels.first().nowTitle)
        val programmes = db.epgProgramDao.programsInRange(id, 0, Long.MAX_VALUE, "news.one").first()
        assertEquals(listOf("Morning News", "Weather"), programmes.map { it.title })
        // Both programmes span 30-minute offsets either side of an hour, so stop minus start is
        // 3,600,000 ms; this checks that the "+0000" offset was parsed for both ends.
        assertTrue(programmes.all { it.stop - it.start == 60 * 60_000L })
        // Syncing this first playlist has also made it the active one in settings.
        assertEquals(id, app.container.settings.settings.first().activePlaylistId)
    }

    @Test
    fun m3uFileIsReadFromAFileUri() = runBlocking {
        // Written into Robolectric's cache directory, so nothing outside the test's sandbox is
        // touched.
        val file = File(app.cacheDir, "local.m3u")
        file.writeText("#EXTM3U\n#EXTINF:-1 group-title=\"Local\",Local One\nhttp://stream.test/local1.ts\n")
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("File", "file://${file.absolutePath}", null, null)

        // The guide is switched off because the file has no guide header and the server is not
        // used.
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))

        val channels = app.container.database.channelDao.search(id, "live", "Local", 10)
        assertEquals(listOf("http://stream.test/local1.ts"), channels.map { it.streamUrl })
    }

    @Test
    fun resyncKeepsFavouriteHiddenAndOrder() = runBlocking {
        // Entries carry no attributes, only a name and a URL.
        m3u = "#EXTM3U\n#EXTINF:-1,One\nhttp://s/1\n#EXTINF:-1,Two\nhttp://s/2\n"
        val repository = app.container.playlistRepository
        val dao = app.container.database.channelDao
        val id = repository.addM3uPlaylist("Home", server.url("/list.m3u").toString(), null, null)
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
        val two = dao.search(id, "live", "Two", 1).single()
        dao.setFavorite(two.id, true, 1)
        dao.setSortOrder(two.id, 0)
        val one = dao.search(id, "live", "One", 1).single()
        dao.setHidden(one.id, true)
        // User edits before the resync: Two is a favourite at position 0, and One is hidden at
        // position 1.
        dao.setSortOrder(one.id, 1)

        // The new list puts Three first; the resync must match One and Two to their existing rows
        // rather than take the provider's order or reset the edits.
        m3u = "#EXTM3U\n#EXTINF:-1,Three\nhttp://s/3\n#EXTINF:-1,One\nhttp://s/1\n#EXTINF:-1,Two\nhttp://s/2\n"
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))

        // Time 0, so no programme is joined; with true here the result includes One even though it
        // is hidden.
        val after = dao.observeWithNow(0, id, "live", true, null, false, null).first()
        assertEquals(listOf("Two", "One", "Three"), after.map { it.name })
        // Two keeps its row id, so the resync updated that row rather than deleting and
        // reinserting it.
        assertEquals(two.id, after[0].id)
        assertTrue(after[0].isFavorite)
        assertTrue(after[1].hidden)
        assertFalse(after[2].isFavorite || after[2].hidden)
        // The new channel Three is placed after the existing orders 0 and 1, so its sortOrder is
        // 2.
        assertEquals(2, after[2].sortOrder)
    }

    @Test
    fun aPortalChangeWhileTheChannelsDownloadIsKeptForTheNextSync() = runBlocking {
        m3u = "#EXTM3U\n#EXTINF:-1,One\nhttp://s/1\n"
        val repository = app.container.playlistRepository
        // The portal list is stored and its single id returned; the dispatcher from setUp still
        // serves the first download.
        val id = repository.refreshPlaylists(listOf(PortalPlaylist("tv", "TV", "m3u", server.url("/list.m3u").toString()))).single()
        val moved = server.url("/moved.m3u").toString()
        // From now on every request also updates the portal entry to a new address before any body
        // is sent.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The portal hands over a new address while the old list is still downloading.
                runBlocking { repository.refreshPlaylists(listOf(PortalPlaylist("tv", "TV", "m3u", moved))) }
                return MockResponse().setBody(m3u)
            }
        }

        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))

        val playlist = app.container.database.playlistDao.get(id)!!
        // The sync must not write back the address it downloaded, and lastSync stays 0 so the next
        // sync fetches the moved list.
        assertEquals(moved to 0L, playlist.url to playlist.lastSync)
    }

    @Test
    fun credentialLinkIsStoredAsXtreamAccount() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """{"user_info":{"auth":1,"status":"Active","exp_date":"1900000000","max_connections":"2","allowed_output_formats":["m3u8"]}}"""
            )
        }
        // A get.php link that carries a username and password in its query.
        val link = server.url("/get.php?username=joe&password=secret&type=m3u_plus&output=ts").toString()
        val repository = app.container.playlistRepository

        // Adding the link makes a request to the server, which answers with the account check
        // above, and stores the playlist as an Xtream account instead of an M3U link.
        val id = repository.addM3uPlaylist("Link", link, null, null)

        val playlist = app.container.database.playlistDao.get(id)!!
        assertEquals(PlaylistType.XTREAM, playlist.type)
        // Only the server root is kept, with no trailing slash: the path and the query are
        // dropped.
        assertEquals(server.url("/").toString().trimEnd('/'), playlist.url)
        assertEquals("joe" to "secret", playlist.username to playlist.password)
        assertEquals("m3u8", playlist.outputFormat)
        // 1,900,000,000 seconds times 1000 gives 1,900,000,000,000 ms.
        assertEquals(1_900_000_000_000L, playlist.expiresAt)
    }
}
