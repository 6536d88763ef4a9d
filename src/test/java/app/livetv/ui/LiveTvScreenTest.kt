/*
 * Runs the live player screen through the app's player routes in a Compose NavHost on a 1280 by
 * 720 dp landscape window, after syncing a three-channel M3U file. The test navigates to a channel
 * with a cat:News filter, presses D-pad keys on the root node and uses the Channels and Audio
 * overlays. awaitLastChannel reads the settings store to confirm that a channel picked from the
 * list was actually loaded.
 */
package app.livetv.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import com.bralavo.app.playerRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class LiveTvScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val app = RuntimeEnvironment.getApplication() as NeroApp

    /** Lets the player load a channel until it is the one stored as last watched. */
    private fun awaitLastChannel(id: Long) {
        // 200 passes with a 50 ms sleep each, plus an idle wait, allow at least ten seconds before
        // failing.
        repeat(200) {
            // first takes the current stored settings, so each pass sees the latest saved channel.
            if (runBlocking { app.container.settings.settings.first().lastChannelId } == id) return
            Thread.sleep(50)
            rule.waitForIdle()
        }
        throw AssertionError("channel $id was not stored")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun keysSwitchChannelsAndTheOverlaysPickChannelsAndTracks() {
        val ids = runBlocking {
            val file = File(app.cacheDir, "screen.m3u").apply {
                // News One and News Two are in News with Sports One between them, so the News
                // category holds two channels.
                writeText("#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://127.0.0.1:9/1.ts\n#EXTINF:-1 group-title=\"Sports\",Sports One\nhttp://127.0.0.1:9/2.ts\n#EXTINF:-1 group-title=\"News\",News Two\nhttp://127.0.0.1:9/3.ts\n")
            }
            val repository = app.container.playlistRepository
            val id = repository.addM3uPlaylist("Screen", "file://${file.absolutePath}", null, null)
            assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
            app.container.database.channelDao.search(id, "live", "", 10).associate { it.name to it.id }
        }
        lateinit var navController: NavHostController
        rule.setContent {
            AppTheme {
                navController = rememberNavController()
                // The host starts on guide; the player route is opened afterwards with the filter
                // encoded as a query value.
                NavHost(navController, "guide") { playerRoutes(navController) }
            }
        }
        // Watch on home opens this route with the category the channel was chosen in.
        rule.runOnIdle { navController.navigate("player/${ids.getValue("News One")}?filter=" + Uri.encode("cat:News")) }
        // The channel name appearing shows the route resolved the channel id.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("News One")).fetchSemanticsNodes().isNotEmpty() }

        // D-pad down plays the next channel of the category.
        rule.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        // With cat:News the next channel after News One is News Two, skipping Sports One.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("News Two")).fetchSemanticsNodes().isNotEmpty() }

        // Centre shows the controls; the channel list picks a channel.
        rule.onRoot().performKeyInput { pressKey(Key.DirectionCenter) }
        // The Channels button is only reachable after Centre has shown the controls.
        rule.onNodeWithContentDescription("Channels").performClick()
        // Picking News One from the list switches back from News Two.
        rule.onNodeWithText("News One").performClick()
        awaitLastChannel(ids.getValue("News One"))

        // The audio choice of a stream without alternatives says so.
        rule.onRoot().performKeyInput { pressKey(Key.DirectionCenter) }
        rule.onNodeWithContentDescription("Audio").performClick()
        // assertExists checks once without waiting, so the message must already be there after the
        // click.
        rule.onNodeWithText("No alternative tracks in this stream.").assertExists()
    }
}
