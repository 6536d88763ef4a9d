/*
 * Exercises PlaybackViewModel for movies and episodes, using library rows from LibraryFixture and
 * a MockWebServer that serves short silent WAV files and series info. Some tests build the view
 * model directly from a SavedStateHandle of kind, id and fromStart and drive a real ExoPlayer.
 * Others open library routes in a NavHost and read the screen. Saved progress lives in the history
 * DAO under keys of the form kind:playlistId:streamId, which ties together saving, the resume
 * rule, Continue watching and the series screen. Time moves by advancing Robolectric's main looper
 * in play, or through waitFor and a player listener.
 */
package app.playback

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.content.LibraryFixture
import app.content.LibraryFixture.Companion.waitFor
import app.content.LibraryFixture.Companion.wav
import app.content.LibraryViewModel
import app.playlist.WatchProgressEntity
import app.theme.AccentColors
import app.theme.AppTheme
import com.bralavo.app.libraryRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Playback of movies and episodes (route `vod/{kind}/{id}?fromStart=`), with resume. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val rule = createComposeRule()

    /** Serves [seriesInfo] for get_series_info and a silent WAV of the seconds in the file name. */
    private var seriesInfo = "{}"
    /**
     * The server is started in the field initializer, so server.url already works when each test
     * begins.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    // The number between the last dash and the dot sets the WAV length in seconds:
                    // /movie/1001-120.wav gives 120 and /series/3001-2.wav gives 2.
                    path.endsWith(".wav") -> MockResponse().setBody(Buffer().write(wav(path.substringAfterLast('-').substringBefore('.').toInt())))
                    // seriesInfo is read on each request, so a test can set it at any point before
                    // the series screen asks for it.
                    request.requestUrl!!.queryParameter("action") == "get_series_info" -> MockResponse().setBody(seriesInfo)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    /** Opens [route] in a host holding the app's library routes. */
    private fun open(route: String) {
        lateinit var navController: NavHostController
        rule.setContent {
            AppTheme {
                navController = rememberNavController()
                NavHost(navController, "movies") { libraryRoutes(navController) }
            }
        }
        // movies is only the start destination; the requested route is navigated to once the
        // composition is idle.
        rule.runOnIdle { navController.navigate(route) }
    }

    private fun viewModel(store: ViewModelStore, fixture: LibraryFixture, kind: String, id: Long, fromStart: Boolean = false) =
        ViewModelProvider.create(
            store,
            viewModelFactory {
                initializer { PlaybackViewModel(fixture.app.container, SavedStateHandle(mapOf("kind" to kind, "id" to id, "fromStart" to fromStart))) }
            },
        )[PlaybackViewModel::class]

    private fun play(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Looper time advances in 250 ms steps, so play(3_000) runs 12 steps and any remainder
        // under 250 ms is dropped.
        repeat((millis / 250).toInt()) {
            looper.idleFor(Duration.ofMillis(250))
            Thread.sleep(5)
        }
    }

    /**
     * Waits until the player of [vm] starts playing and returns what [read] gave at that moment.
     * Robolectric's AudioTrack takes audio as fast as it is written, so a title can play on far, or
     * to its end, between two looks at isPlaying; a listener sees the start when it happens.
     */
    private fun <T> whenStarted(vm: PlaybackViewModel, read: () -> T): T {
        val seen = mutableListOf<T>()
        vm.player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Only the first start is recorded, so single() returns that value even if
                // playback stops and starts again before the wait ends.
                if (isPlaying && seen.isEmpty()) seen += read()
            }
        })
        waitFor { seen.isNotEmpty() }
        return seen.single()
    }

    /**
     * The kind stored with the row is the key's prefix, e.g. movie from movie:playlistId:1001, so
     * rows land under the kind the key names.
     */
    private fun save(fixture: LibraryFixture, key: String, positionMs: Long, durationMs: Long, title: String = "Harbour Chase") = runBlocking {
        fixture.app.container.contentRepository.historyDao.upsert(
            WatchProgressEntity(key, fixture.playlistId, key.substringBefore(':'), positionMs, durationMs, System.currentTimeMillis(), title, null),
        )
    }

    @Test
    fun movieProgressIsSavedOnLeavingAndListedInContinueWatching() {
        val fixture = LibraryFixture(server.url("/").toString())
        // The URL ends in -120.wav, so the title lasts 120 seconds, which the duration check below
        // expects as 120_000 ms.
        val movie = fixture.movie("1001", "Harbour Chase", "10", url = server.url("/movie/1001-120.wav").toString())
        val store = ViewModelStore()
        val vm = viewModel(store, fixture, "movie", movie.id)
        // createPlayerView builds the player that vm.player returns, so it has to run before
        // whenStarted.
        vm.createPlayerView(fixture.app, AccentColors.Inferno)
        assertEquals("Harbour Chase", whenStarted(vm) { vm.title.value })
        // Left right after the seek: the player's clock is not the test's (see whenStarted).
        vm.player!!.seekTo(90_000)
        // Clearing the store ends the view model, and the saved progress afterwards sits at the
        // seek position.
        store.clear()

        val library = LibraryViewModel(fixture.app, "movie")
        // A collector on Main gives continueWatching a subscriber while the test waits for its
        // value; it is cancelled once the row shows.
        val collecting = CoroutineScope(Dispatchers.Main).launch { library.continueWatching.collect {} }
        waitFor { library.continueWatching.value.isNotEmpty() }
        collecting.cancel()
        assertEquals(movie.id, library.continueWatching.value.single().id)
        val saved = runBlocking { fixture.app.container.contentRepository.historyDao.getProgress("movie:${fixture.playlistId}:1001") }!!
        // The range above 90_000 allows for playback between the seek and the clear.
        assertTrue(saved.positionMs in 90_000..92_000)
        assertEquals(120_000, saved.durationMs)
    }

    @Test
    fun continueWatchingReopensTheMovieWhereItWasLeft() {
        val fixture = LibraryFixture(server.url("/").toString())
        fixture.categories("movie", Triple("10", "Action", false))
        fixture.movie("1001", "Harbour Chase", "10", url = server.url("/movie/1001-120.wav").toString())
        // 90 s of 120 s is past the first minute and at 75 percent, so the movie resumes, shown as
        // 1:30.
        save(fixture, "movie:${fixture.playlistId}:1001", 90_000, 120_000)
        open("movies")

        rule.waitUntilAtLeastOneExists(hasText("Continue watching"), 5_000)
        // The continue-watching row comes before the grid.
        rule.onAllNodesWithText("Harbour Chase").onFirst().performClick()
        rule.waitUntilAtLeastOneExists(hasText("Resumed at 1:30"), 5_000)
        rule.onNodeWithText("Start over").performClick()
        // After Start over the resume message must disappear.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Resumed at 1:30")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun resumeOnlyBetweenOneMinuteAnd95Percent() {
        val fixture = LibraryFixture(server.url("/").toString())
        val movie = fixture.movie("1001", "Harbour Chase", "10")
        val key = "movie:${fixture.playlistId}:1001"
        // With 3_600_000 ms total: 30 s is under a minute, so no resume; 2_400_000 is about 67
        // percent, so it resumes there; 3_500_000 is about 97 percent, past 95, so it starts from
        // 0.
        for ((saved, expected) in listOf(30_000L to null, 2_400_000L to 2_400_000L, 3_500_000L to null)) {
            save(fixture, key, saved, 3_600_000)
            val store = ViewModelStore()
            val vm = viewModel(store, fixture, "movie", movie.id)
            // A plain ExoPlayer is passed in, so loadAndPlay runs without a player view.
            val player = ExoPlayer.Builder(fixture.app).build()
            runBlocking { vm.loadAndPlay(player) }
            assertEquals("saved at $saved", expected, vm.lastKnownPositionMs.value)
            // Without a resume position the player must sit at 0.
            assertEquals("saved at $saved", expected ?: 0L, player.currentPosition)
            player.release()
            store.clear()
        }
        // A position past the first minute still starts from 0 when the user asked to start over.
        val vm = viewModel(ViewModelStore(), fixture, "movie", movie.id, fromStart = true)
        // The progress is saved after the view model exists and still has no effect with fromStart
        // set.
        save(fixture, key, 2_400_000, 3_600_000)
        val player = ExoPlayer.Builder(fixture.app).build()
        runBlocking { vm.loadAndPlay(player) }
        assertNull(vm.lastKnownPositionMs.value)
        assertEquals(0L, player.currentPosition)
        player.release()
    }

    @Test
    fun episodeProgressShowsOnTheSeriesScreen() {
        val fixture = LibraryFixture(server.url("/").toString())
        val series = fixture.series("2001", "Harbour Lights", "20")
        val episodes = fixture.episodes(
            series,
            listOf("3001", 1, 1, server.url("/series/3001-2.wav").toString()),
            listOf("3002", 1, 2, server.url("/series/3002-2.wav").toString()),
        )
        // Both episodes are in season 1 with container wav, matching the fixture's episodes.
        seriesInfo = """{"info":{"plot":"A port town."},"episodes":{"1":[
            {"id":"3001","season":1,"episode_num":1,"title":"Episode 3001","container_extension":"wav"},
            {"id":"3002","season":1,"episode_num":2,"title":"Episode 3002","container_extension":"wav"}]}}"""
        val vm = viewModel(ViewModelStore(), fixture, "episode", episodes[1].id)
        val player = ExoPlayer.Builder(fixture.app).build()
        runBlocking { vm.loadAndPlay(player) }
        // 1_200_000 of 2_400_000 ms is 50 percent, saved under the current item's media id, so the
        // series screen offers to resume S1 E2.
        vm.saveProgress(1_200_000, 2_400_000, player.currentMediaItem!!.mediaId)
        player.release()

        open("show/${series.id}")
        rule.waitUntilAtLeastOneExists(hasText("Resume S1 E2"), 5_000)
    }

    @Test
    fun theNextEpisodePlaysAfterOneEnds() {
        val fixture = LibraryFixture(server.url("/").toString())
        val series = fixture.series("2001", "Harbour Lights", "20")
        val episodes = fixture.episodes(
            series,
            listOf("3001", 1, 1, server.url("/series/3001-2.wav").toString()),
            listOf("3002", 1, 2, server.url("/series/3002-2.wav").toString()),
        )
        val vm = viewModel(ViewModelStore(), fixture, "episode", episodes[0].id)
        vm.createPlayerView(fixture.app, AccentColors.Inferno)
        assertEquals("Harbour Lights · S1 E1", whenStarted(vm) { vm.subtitle.value })
        // Each episode lasts 2 seconds, so 3 seconds of looper time runs past the end of the
        // first.
        play(3_000)
        // Index 1 shows the second episode was queued after the first in the same player.
        waitFor { vm.player!!.currentMediaItemIndex == 1 }
        assertEquals("Episode 3002", vm.title.value)
        assertEquals("Harbour Lights · S1 E2", vm.subtitle.value)
        // The finished first episode is saved with its position equal to its duration.
        waitFor {
            runBlocking { fixture.app.container.contentRepository.historyDao.getProgress("episode:${fixture.playlistId}:3001") }
                ?.let { it.positionMs == it.durationMs } == true
        }
        vm.player!!.release()
    }
}
