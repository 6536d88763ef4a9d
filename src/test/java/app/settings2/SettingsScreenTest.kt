/*
 * Drives SettingsScreen inside AppTheme, with a local MockWebServer answering provider calls. The
 * first test reads the device identity from the container and expects the screen to show its MAC
 * address and key. The second changes each control and then reads the settings through a newly
 * built AppContainer, so only values that were persisted pass. The third adds a playlist that
 * points at the mock server and checks that the two refresh buttons fill the guide and movie
 * tables. Stored state is read with runBlocking on the test thread and polled through waitUntil.
 */
package app.settings2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.settings.Accent
import app.settings.AspectMode
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import di.AppContainer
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The settings screen on the real container: each control stored, the two catalogue refreshes run. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = MockWebServer()
    private lateinit var app: NeroApp

    @Before
    fun setUp() {
        // Routes by path and by the action parameter. /xmltv.php gets the guide and a request
        // without an action gets the account answer. Four actions get one News category, one
        // channel, one Action category and one film, and any other action gets an empty list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath == "/xmltv.php") return MockResponse().setBody(xmltv())
                return MockResponse().setBody(
                    when (url.queryParameter("action")) {
                        null -> """{"user_info":{"auth":1,"status":"Active","allowed_output_formats":["ts"]}}"""
                        "get_live_categories" -> """[{"category_id":"1","category_name":"News"}]"""
                        "get_live_streams" -> """[{"num":1,"name":"News One","stream_type":"live","stream_id":101,"epg_channel_id":"news.one","category_id":"1"}]"""
                        "get_vod_categories" -> """[{"category_id":"10","category_name":"Action"}]"""
                        "get_vod_streams" -> """[{"stream_id":1001,"name":"Harbour Chase (2019)","category_id":"10","container_extension":"mp4"}]"""
                        else -> "[]"
                    }
                )
            }
        }
        // Port 0 lets the system pick a free port; server.url reports the real one later.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        app = RuntimeEnvironment.getApplication() as NeroApp
    }

    @After
    fun tearDown() = server.shutdown()

    private fun xmltv(): String {
        // Times are written in UTC in XMLTV form. The single programme runs from ten minutes
        // before now to thirty minutes after, so it still counts as upcoming when the guide is
        // stored.
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        return """<?xml version="1.0" encoding="UTF-8"?>
            <tv><programme start="${format.format(Date(now - 600_000))}" stop="${format.format(Date(now + 1_800_000))}" channel="news.one"><title>Morning News</title></programme></tv>"""
    }

    /**
     * Blocks for the first value of the settings flow from the shared container.
     */
    private fun stored() = runBlocking { app.container.settings.settings.first() }

    private fun showScreen() = rule.setContent { AppTheme { SettingsScreen(onLink = {}, onSection = {}) } }

    /**
     * Scrolls the node into view first, since lower controls may sit off screen.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun theDeviceSectionShowsTheActivationScreensMacAndKey() {
        val identity = runBlocking { app.container.device.getOrCreateId() }
        showScreen()
        // The identity appears only after the screen loads it, so this waits up to five seconds
        // for the MAC address before checking the key and the link state.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(identity.macAddress).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(identity.deviceKey).assertExists()
        rule.onNodeWithText("Not linked").assertExists()
    }

    @Test
    fun eachControlIsStoredAndSurvivesARestart() {
        showScreen()
        // The accent swatch is found by its content description rather than by text.
        rule.onNodeWithContentDescription("Ocean").performScrollTo().performClick()
        click("Pure black (AMOLED)")
        click("Compact channel list")
        click("Show channel numbers")
        // The node with a SetProgress action is taken as the scale slider; setting 1.2 is read
        // back below as uiScale 1.2.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1.2f) }
        click("Zoom")
        click("Show adult content")

        // Waits until the last click has reached storage; a fresh AppContainer then reads the
        // settings anew, as a restart would. The asserts expect one click each to turn amoled and
        // the compact list on and channel numbers off.
        rule.waitUntil(5_000) { stored().showAdult }
        val restarted = runBlocking { AppContainer(app).settings.settings.first() }
        assertEquals(Accent.OCEAN, restarted.accent)
        assertTrue(restarted.amoled)
        assertTrue(restarted.compactList)
        assertFalse(restarted.showNumbers)
        assertEquals(1.2f, restarted.uiScale, 0.001f)
        assertEquals(AspectMode.ZOOM, restarted.aspect)
        assertTrue(restarted.showAdult)
    }

    @Test
    fun refreshTvGuideAndReloadMoviesAndSeriesRunTheirSyncs() {
        val repository = app.container.playlistRepository
        val playlistId = runBlocking {
            // The playlist is added and synced with guide and library turned off, so the guide and
            // movie tables start empty and only the buttons can fill them.
            repository.addXtreamPlaylist("Test", server.url("/").toString(), "demo", "secret", null).also {
                repository.syncChannels(it, alsoEpg = false, alsoLibrary = false)
            }
        }
        showScreen()

        click("Refresh TV guide")
        rule.waitUntil(10_000) {
            // Counts news.one programmes from one hour back; the mock guide holds exactly one.
            runBlocking { repository.epgDao.countUpcoming(playlistId, System.currentTimeMillis() - 3_600_000, "news.one") } == 1
        }

        click("Reload movies & series")
        // The single film in get_vod_streams gives a count of one once the library reload has run.
        rule.waitUntil(10_000) { runBlocking { repository.movieDao.count(playlistId) } == 1 }
    }
}
