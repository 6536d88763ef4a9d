/*
 * Checks the programme guide of an M3U playlist whose programmes are inserted directly around the
 * current time. One test drives GuideViewModel in its own ViewModelStore and compares the window
 * bounds and per-channel rows against guideWindowStart. The other renders the player routes and
 * checks where a tap on a programme leads. The window start is computed once from the test's own
 * clock, so the view model must arrive at the same start.
 */
package app.guide

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.playlist.EpgProgram
import app.playlist3.Category
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import com.bralavo.app.playerRoutes
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The guide of an M3U playlist whose programmes are stored around the current time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class GuideTest {
    @get:Rule
    val rule = createComposeRule()

    private val app = RuntimeEnvironment.getApplication() as NeroApp
    /**
     * A private store whose clear() after each test cancels the view model's scope.
     */
    private val store = ViewModelStore()
    private val now = System.currentTimeMillis()
    /**
     * Both the expected bounds and the programme times are laid out from this single start.
     */
    private val windowStart = guideWindowStart(now)
    private val minute = 60_000L

    @After
    fun clear() = store.clear()

    /** News One and Sports One with guide ids, Radar without; programmes for News One only. */
    private fun playlist(): Map<String, Long> = runBlocking {
        // Only the first two channels carry a tvg-id, and only "news1" receives programmes below.
        val m3u = """
            #EXTM3U
            #EXTINF:-1 tvg-id="news1" group-title="News",News One
            http://127.0.0.1/live/1.ts
            #EXTINF:-1 tvg-id="sports1" group-title="Sports",Sports One
            http://127.0.0.1/live/2.ts
            #EXTINF:-1 group-title="News",Radar
            http://127.0.0.1/live/3.ts
        """.trimIndent()
        val file = File(app.cacheDir, "guide.m3u").apply { writeText(m3u) }
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Guide", "file://${file.absolutePath}", null, null)
        // EPG and library syncing are off, so the programmes inserted next are the only ones
        // stored.
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
        fun programme(title: String, start: Long, stop: Long) = EpgProgram(0, id, "news1", start, stop, title, null)
        // Ended Early stops 60 minutes before the window and Tomorrow starts 10 minutes after it,
        // so both fall outside; Night Show overlaps the start and is kept.
        app.container.database.epgProgramDao.insertAll(
            listOf(
                programme("Ended Early", windowStart - 120 * minute, windowStart - 60 * minute),
                programme("Night Show", windowStart - 60 * minute, windowStart + 10 * minute),
                programme("Morning News", now - 5 * minute, now + 25 * minute),
                programme("Weather Later", now + 25 * minute, now + 55 * minute),
                programme("Tomorrow", windowStart + GUIDE_WINDOW_MS + 10 * minute, windowStart + GUIDE_WINDOW_MS + 70 * minute),
            ),
        )
        // An empty query with a limit of 10 covers all three channels, which are mapped by name to
        // their ids.
        app.container.database.channelDao.search(id, "live", "", 10).associate { it.name to it.id }
    }

    /**
     * Makes at most 500 attempts, each moving the looper clock 20 ms; on failure it reports a
     * fresh read of the value.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) {
            val value = read()
            if (done(value)) return value
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        throw AssertionError("value not reached: ${read()}")
    }

    @Test
    fun theWindowKeepsOverlappingProgrammesAndChannelsWithoutAny() {
        val ids = playlist()
        val vm = ViewModelProvider.create(store, viewModelFactory { initializer { GuideViewModel(app) } })[GuideViewModel::class]
        // A collector started in the view model's own scope gives window a subscriber while the
        // test reads its value.
        vm.viewModelScope.launch { vm.window.collect {} }

        val window = await({ vm.window.value }) { it != null }!!
        assertEquals(windowStart, window.start)
        assertEquals(windowStart + GUIDE_WINDOW_MS, window.end)
        val rows = window.rows.associate { (channel, programmes) -> channel.name to programmes.map { it.title } }
        // Channels with no programmes still get an empty row, and News One's programmes come in
        // start order.
        assertEquals(
            mapOf(
                "News One" to listOf("Night Show", "Morning News", "Weather Later"),
                "Sports One" to emptyList(),
                "Radar" to emptyList(),
            ),
            rows,
        )

        // The wait checks the channel ids, not the rows, so it ends only when the filter has
        // reached the window.
        vm.setFilter(Category("Sports"))
        val sports = await({ vm.window.value }) { w -> w?.channels?.map { it.id } == listOf(ids.getValue("Sports One")) }
        assertTrue(sports!!.rows.single().second.isEmpty())
    }

    @Test
    fun aProgrammeOnNowPlaysItsChannelAndALaterOneOpensTheDialog() {
        val ids = playlist()
        // Captured during composition so playing() can read the back stack afterwards.
        lateinit var navController: NavHostController
        rule.setContent {
            AppTheme {
                navController = rememberNavController()
                NavHost(navController, "guide") { playerRoutes(navController) }
            }
        }
        // Fails unless the current destination is the player route, and returns its channel id and
        // filter arguments.
        fun playing(): Pair<Long, String?> = rule.runOnIdle {
            val entry = navController.currentBackStackEntry!!
            assertEquals("player/{channelId}?filter={filter}", entry.destination.route)
            entry.arguments!!.getLong("channelId") to entry.arguments!!.getString("filter")
        }

        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Morning News")).fetchSemanticsNodes().isNotEmpty() }
        // Morning News runs now, so one tap navigates to the player with no dialog.
        rule.onNodeWithText("Morning News").performClick()
        assertEquals(ids.getValue("News One") to "all", playing())

        // Popping returns to the guide so the later programme can be tapped.
        rule.runOnIdle { navController.popBackStack() }
        // Weather Later has not started yet, so the tap opens a dialog whose Play button then
        // navigates.
        rule.onNodeWithText("Weather Later").performClick()
        rule.onNodeWithText("Play").performClick()
        assertEquals(ids.getValue("News One") to "all", playing())
    }
}
