/*
 * Runs the radio feature against a MockWebServer that serves an M3U playlist, with or without
 * entries marked radio="true", and streams silent WAV audio for every /radio/ path while recording
 * which paths were requested. Each test syncs the playlist through the app container, then drives
 * either the Compose RadioSection or a RadioViewModel directly. Playback and database flows move
 * on other threads and on Robolectric's paused main looper, so results are polled with waitFor
 * rather than read at once. After each test the container's radio session is stopped first, then
 * the server is shut down.
 */
package app.radio

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.radio.ui.RadioSection
import app.radio.ui.RadioViewModel
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import di.AppContainer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The radio job on a playlist served like the provider's: two radio groups and a live channel. */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = MockWebServer()
    /**
     * The dispatcher appends on server threads while the test thread reads in waitFor, so a
     * copy-on-write list is used.
     */
    private val streams = CopyOnWriteArrayList<String>()
    /**
     * A getter, so every use reads the application's current container, which matters after a test
     * replaces it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<NeroApp>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The request path, including any query; a missing path becomes an empty string
                // and falls through to 404.
                val path = request.path.orEmpty()
                return when {
                    path == "/radio.m3u" -> MockResponse().setBody(playlist(withRadio = true))
                    path == "/tv-only.m3u" -> MockResponse().setBody(playlist(withRadio = false))
                    path.startsWith("/radio/") -> {
                        streams += path
                        // Sent a little faster than it plays, as a live station is: it never runs out.
                        MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav()))
                            .throttleBody(16_000, 250, TimeUnit.MILLISECONDS)
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        runBlocking { app.container.radioSession.stopPlayback() }
        server.shutdown()
    }

    /**
     * One live channel plus three stations in two groups: Radio Pop with two and Radio Talk with
     * one.
     */
    private fun playlist(withRadio: Boolean) = buildString {
        appendLine("#EXTM3U")
        appendLine("#EXTINF:-1 tvg-id=\"news\" group-title=\"News\",City News")
        appendLine(server.url("/live/news.ts"))
        if (withRadio) {
            for ((group, name, key) in listOf(
                Triple("Radio Pop", "Pop Hits FM", "pophits"),
                Triple("Radio Pop", "Chart Radio", "chartradio"),
                Triple("Radio Talk", "Talk 24", "talk24"),
            )) {
                // The radio attribute marks the entry as a station; the live channel above has
                // none.
                appendLine("#EXTINF:-1 radio=\"true\" group-title=\"$group\",$name")
                appendLine(server.url("/radio/$key.wav"))
            }
        }
    }

    private fun addPlaylist(path: String) = runBlocking {
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Stub", server.url(path).toString(), null, null)
        // The guide and the library are skipped; the tests need only the channel rows.
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
    }

    /** Lets the main looper, its clock and the player's threads run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall-clock time; the check fails the test with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the main looper's fake clock by 20 ms, running what falls due, then sleeps
            // so the player's own threads can make progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheStationsOfACategoryAndPlaysAndPausesOne() {
        addPlaylist("/radio.m3u")
        rule.setContent { AppTheme { RadioSection {} } }
        // Before a group is chosen, all three stations across both groups are counted.
        waitForText("3 stations")
        // The live channel never shows in the radio section.
        rule.onNodeWithText("City News").assertDoesNotExist()

        rule.onNodeWithText("Radio Talk").performClick()
        // Choosing Radio Talk hides Pop Hits FM; the wait ends once the filtered list is shown.
        waitFor { rule.onAllNodes(hasText("Pop Hits FM")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("3 stations").assertDoesNotExist()
        rule.onNodeWithText("Talk 24").performClick()

        // Playback has started once the server has seen a request for this station's stream.
        waitFor { streams.any { it.endsWith("/talk24.wav") } }
        // The round button shows Pause while the station plays and a spinner while it waits for data;
        // a tap pauses it either way.
        val loading = hasAnyChild(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
        waitFor { rule.onAllNodes(hasClickAction() and (hasContentDescription("Pause") or loading)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("LIVE RADIO").assertIsDisplayed()
        // The same button is clicked whether it shows Pause, Play or the spinner at that moment.
        rule.onNode(hasClickAction() and (hasContentDescription("Pause") or hasContentDescription("Play") or loading)).performClick()
        waitFor { rule.onAllNodes(hasContentDescription("Play")).fetchSemanticsNodes().isNotEmpty() }
        // Another second of looper time must leave Play showing, so the pause holds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rule.onNodeWithContentDescription("Play").assertIsDisplayed()
    }

    @Test
    fun nextAndPreviousWrapRoundTheListStopClearsItAndAFavouriteStays() {
        addPlaylist("/radio.m3u")
        val vm = RadioViewModel(app)
        // The destructuring below relies on the stations arriving in playlist order: Pop Hits FM,
        // Chart Radio, Talk 24.
        waitFor { vm.stations.value?.size == 3 }
        val (pop, chart, talk) = vm.stations.value!!

        vm.play(talk)
        waitFor { vm.player.value?.stationId == talk.id }
        assertEquals("Talk 24", vm.player.value?.title)
        // Next from the last station wraps to the first (Pop Hits FM); previous from the first
        // wraps back to Talk 24, and one more step back reaches Chart Radio.
        vm.next()
        waitFor { vm.player.value?.stationId == pop.id }
        vm.previous()
        waitFor { vm.player.value?.stationId == talk.id }
        vm.previous()
        waitFor { vm.player.value?.stationId == chart.id }
        vm.stop()
        // Stop clears the player state to null instead of leaving a paused station.
        waitFor { vm.player.value == null }

        vm.toggleFavorite(chart)
        waitFor { vm.favorites.value?.map { it.id } == listOf(chart.id) }
        // A restart: a new container opens the database again.
        app.container = AppContainer(app)
        val later = RadioViewModel(app)
        waitFor { later.favorites.value?.map { it.id } == listOf(chart.id) }
    }

    @Test
    fun aPlaylistWithoutRadioShowsTheEmptyState() {
        addPlaylist("/tv-only.m3u")
        rule.setContent { AppTheme { RadioSection {} } }
        // With no radio entries the section shows its empty-state text.
        waitForText("No radio stations")
        rule.onNodeWithText("City News").assertDoesNotExist()
    }

    private companion object {
        /** A minute of silence as a WAV file: 8 kHz mono 16-bit PCM, as the provider serves. */
        fun silentWav(): ByteArray {
            // 8000 samples a second times 2 bytes times 60 seconds gives 960,000 bytes of audio.
            val data = 8000 * 2 * 60
            // The 44-byte WAV header, little-endian as the format requires.
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
                .putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data)
            // Zero-valued samples are silence.
            return header.array() + ByteArray(data)
        }
    }
}
