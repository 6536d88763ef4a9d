/*
 * Tests search over a synced M3U whose groups and URLs cover live channels, radio stations, movies
 * and series. The screen test types queries into SearchScreen and moves the main looper's clock on
 * so the typing pause elapses. It then checks each result group with its count and which callback
 * each tap reaches; a radio result plays through the container's radio session instead. The loader
 * test calls PlaylistLoader directly to check trimming, case, the minimum length, the adult switch
 * and the per-group caps. The looper-draining rule sits outside the compose rule, so it runs after
 * the screen is disposed.
 */
package app.search

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.playlist3.PlaylistLoader
import app.playlist3.SearchResults
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** Search over a playlist that holds live channels, radio stations, movies and series. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Order 1 puts the compose rule inside the draining rule below.
     */
    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * The focused search field's blinking cursor keeps writing Compose state, so work for Compose's
     * process-wide UI dispatcher is still queued on the main looper when the test ends. Robolectric
     * empties that looper before the next test and the dispatcher, marked as scheduled, never runs
     * again (the library grid's pages are delivered through it): the queue is run out here, after
     * the compose rule has disposed the screen.
     */
    @get:Rule(order = 0)
    val drainMainLooper = TestRule { test, _ ->
        object : Statement() {
            override fun evaluate() {
                try {
                    // The finally block drains the looper even when the test fails.
                    test.evaluate()
                } finally {
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
        }
    }

    private val server = MockWebServer()
    private val app get() = ApplicationProvider.getApplicationContext<NeroApp>()
    /**
     * Body served for /playlist.m3u; addPlaylist sets it before the repository fetches it.
     */
    private var m3u = ""

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/playlist.m3u") MockResponse().setBody(m3u) else MockResponse().setResponseCode(404)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        runBlocking { app.container.radioSession.stopPlayback() }
        server.shutdown()
    }

    /** Serves [entries] (group, name, path) as the playlist and adds and syncs it; returns its id. */
    private fun addPlaylist(entries: List<Triple<String, String, String>>): Long = runBlocking {
        m3u = buildString {
            appendLine("#EXTM3U")
            for ((group, name, path) in entries) {
                appendLine("#EXTINF:-1 group-title=\"$group\",$name")
                appendLine(server.url(path))
            }
        }
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Stub", server.url("/playlist.m3u").toString(), null, null)
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
        id
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        // The search waits for typing to pause: the main looper's clock is moved on.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun findsTheFourGroupsAndOpensEachResult() {
        addPlaylist(
            listOf(
                Triple("News", "Harbour News", "/live/1.ts"),
                Triple("News", "City News", "/live/2.ts"),
                Triple("Sports", "Harbour Sports", "/live/7.ts"),
                Triple("Radio Pop", "Harbour FM", "/radio/3.wav"),
                Triple("Action", "Harbour Chase (2019)", "/movie/u/p/4.mp4"),
                Triple("Drama", "Harbour Lights S01E01", "/series/u/p/5.mp4"),
                Triple("Drama", "Harbour Lights S01E02", "/series/u/p/6.mp4"),
            ),
        )
        val opened = mutableListOf<String>()
        rule.setContent {
            AppTheme {
                // Each tap callback records its kind and name, so the order of taps can be checked
                // afterwards.
                SearchScreen({}, { opened += "channel ${it.name}" }, { opened += "movie ${it.name}" }, { opened += "series ${it.name}" })
            }
        }
        waitForText("Search everything")

        // A single letter does not search: after a second of looper time the prompt is still
        // shown.
        rule.onNode(hasSetTextAction()).performTextReplacement("h")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rule.onNodeWithText("Search everything").assertExists()

        // Surrounding spaces and capitals are expected to make no difference to the match.
        rule.onNode(hasSetTextAction()).performTextReplacement(" HARBOUR ")
        // The two S01E0x entries appear once, under the show's name Harbour Lights.
        waitForText("Harbour Lights")
        // Each group's title with its count (the titles also label the bottom bar's sections).
        for ((title, count) in listOf("Live TV" to "2", "Radio" to "1", "Movies" to "1", "Series" to "1")) {
            // Live TV has Harbour News and Harbour Sports; the two episodes count as one series.
            rule.onNode(hasText(title) and hasAnySibling(hasText(count))).assertExists()
        }
        // City News does not contain the query, so it is left out.
        rule.onNodeWithText("City News").assertDoesNotExist()

        rule.onNodeWithText("Harbour News").performClick()
        rule.onNodeWithText("Harbour Chase (2019)").performClick()
        rule.onNodeWithText("Harbour Lights").performClick()
        assertEquals(listOf("channel Harbour News", "movie Harbour Chase (2019)", "series Harbour Lights"), opened)
        // A station is not passed to a callback; it starts playing in the radio session, which the
        // wait below checks by title.
        rule.onNodeWithText("Harbour FM").performClick()
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            app.container.radioSession.state.value?.title == "Harbour FM"
        }

        // A query that matches nothing shows the "No results" state.
        rule.onNode(hasSetTextAction()).performTextReplacement("zzz")
        waitForText("No results")
    }

    @Test
    fun queriesAreTrimmedCaseBlindNeedTwoLettersAndEachGroupIsCapped() = runBlocking {
        // 35 live, 25 radio, 45 movies and 45 series entries, each more than its group's cap, plus
        // one movie in the Adult group.
        val entries = (1..35).map { Triple("News", "Alpha live $it", "/live/$it.ts") } +
            (1..25).map { Triple("Radio Pop", "Alpha radio $it", "/radio/$it.wav") } +
            (1..45).map { Triple("Action", "Alpha movie $it", "/movie/u/p/$it.mp4") } +
            (1..45).map { Triple("Drama", "Alpha show $it S01E01", "/series/u/p/$it.mp4") } +
            Triple("Adult", "Alpha movie adult", "/movie/u/p/999.mp4")
        val id = addPlaylist(entries)
        val repository = app.container.contentRepository

        // load runs in this coroutine's scope; the last argument is false here and true in the
        // second adult query below.
        val found = PlaylistLoader("  aLPHA ", repository, id, false).load(this) as SearchResults
        assertEquals("aLPHA", found.query)
        // Each group is cut to its cap: 35 live to 30, 25 radio to 20, and 45 movies and 45 series
        // to 40 each.
        assertEquals(listOf(30, 20, 40, 40), listOf(found.live.size, found.radio.size, found.movies.size, found.series.size))

        val adult = PlaylistLoader("adult", repository, id, false).load(this) as SearchResults
        // The Adult group's movie is left out while the last argument is false.
        assertTrue(adult.movies.isEmpty())
        assertEquals(1, (PlaylistLoader("adult", repository, id, true).load(this) as SearchResults).movies.size)

        val short = PlaylistLoader(" a ", repository, id, false).load(this) as SearchResults
        // " a " trims to one letter, which is too short, so the result holds the trimmed query and
        // no matches.
        assertEquals(SearchResults("a", 0), short)
    }
}
