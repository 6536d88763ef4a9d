/*
 * Drives PlaybackViewModel for a live channel against a local MockWebServer that answers every
 * stream with 404. Each test writes an M3U file to the cache dir, adds and syncs it through the
 * container's playlist repository, then builds the view model with a SavedStateHandle carrying a
 * channel id and a cat: filter. It then advances Robolectric's main looper until the state it
 * checks shows up. The server and the ViewModelStore belong to each test instance and are torn
 * down in stop, so every test gets a fresh view model.
 */
package app.livetv.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bralavo.app.NeroApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The live player as the route opens it: a channel of an M3U playlist, in a chosen category. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
    private val app = RuntimeEnvironment.getApplication() as NeroApp
    private val server = MockWebServer()
    /**
     * Holds the view models that open creates; clearing it in stop ends them through the usual
     * onCleared path.
     */
    private val store = ViewModelStore()

    @Before
    fun startServer() {
        // Every stream address answers 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        // Port 0 picks a free port, and server.url builds addresses against it, so playlist has to
        // run after this start.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        // The store is cleared before the server shuts down, so the view models end while the
        // server still answers.
        store.clear()
        server.shutdown()
    }

    /** Adds and syncs an M3U playlist with [userAgent]; returns the channel ids by name. */
    private fun playlist(userAgent: String?, vararg channels: Pair<String, String>): Map<String, Long> = runBlocking {
        val m3u = buildString {
            append("#EXTM3U\n")
            // Channel i is served at /live/i.ts, so the first channel passed in gets /live/0.ts,
            // which the first test expects.
            channels.forEachIndexed { i, (name, group) ->
                append("#EXTINF:-1 group-title=\"$group\",$name\n${server.url("/live/$i.ts")}\n")
            }
        }
        // The same file name is used on every call; writeText replaces the earlier content.
        val file = File(app.cacheDir, "player.m3u").apply { writeText(m3u) }
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Player", "file://${file.absolutePath}", null, userAgent)
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
        // Searching kind "live" with an empty query and a limit of 50 lists the synced channels;
        // associate keys them by name, so a repeated name would keep only the last id.
        app.container.database.channelDao.search(id, "live", "", 50).associate { it.name to it.id }
    }

    private fun open(channelId: Long, filter: String): PlaybackViewModel =
        ViewModelProvider.create(
            store,
            viewModelFactory {
                // The filter cat:News limits next and previous to the News channels, as the second
                // test shows.
                initializer { PlaybackViewModel(app.container, SavedStateHandle(mapOf("channelId" to channelId, "filter" to filter))) }
            },
        )[PlaybackViewModel::class]

    /** Runs the main looper (and the clock with it) until [done] holds. */
    private fun runUntil(maxSeconds: Long = 120, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Ten passes per second of budget: the default 120 seconds gives 1200 passes of 100 ms
        // looper time, so delayed retries posted to the main looper run in test time.
        repeat((maxSeconds * 10).toInt()) {
            if (done()) return
            looper.idleFor(Duration.ofMillis(100))
            // The short real sleep lets network and database work on other threads post its
            // results back to the looper.
            Thread.sleep(5)
        }
        // One last check after the loop, so a condition met on the final step still passes.
        assertTrue("condition not reached", done())
    }

    @Test
    fun aChannelIsRequestedWithThePlaylistUserAgentRetriedOn404ThenReported() {
        val ids = playlist("NeroTest/1.0", "News One" to "News", "News Two" to "News")
        val vm = open(ids.getValue("News One"), "cat:News")

        // Waiting for the error rather than for a request lets all attempts finish before the
        // request log is read.
        runUntil { vm.stateFlow.value.error != null }

        // takeRequest returns requests in arrival order, so this is the first attempt.
        val first = server.takeRequest()
        assertEquals("/live/0.ts", first.path)
        assertEquals("NeroTest/1.0", first.getHeader("User-Agent"))
        assertEquals(
            "The provider refused this stream (it may be offline or your connection limit reached).",
            vm.stateFlow.value.error,
        )
        // The first try and the five retries each reach the server.
        assertTrue(server.requestCount >= 6)
        // The channel is stored as last watched even though its stream failed.
        val stored = runBlocking { app.container.settings.settings.first().lastChannelId }
        assertEquals(ids.getValue("News One"), stored)
    }

    @Test
    fun nextAndPreviousWrapWithinTheChosenCategory() {
        val ids = playlist(
            null,
            "News One" to "News",
            "Sports One" to "Sports",
            "News Two" to "News",
            "News Three" to "News",
        )
        val vm = open(ids.getValue("News One"), "cat:News")
        // The category's channel list must be loaded before switching, or there is nothing to step
        // through.
        runUntil { vm.channels.isNotEmpty() }

        // Within News the order is News One, News Two, News Three with Sports One left out, so -1
        // from the first wraps to News Three.
        vm.switchChannel(-1)
        runUntil { vm.channelId.value == ids.getValue("News Three") }
        // +1 from the last channel wraps back to News One.
        vm.switchChannel(1)
        runUntil { vm.channelId.value == ids.getValue("News One") }
        // This step waits on channelFlow instead of channelId, so the loaded channel must reach
        // News Two too.
        vm.switchChannel(1)
        // The channel the player shows follows.
        runUntil { vm.channelFlow.value?.id == ids.getValue("News Two") }
    }
}
