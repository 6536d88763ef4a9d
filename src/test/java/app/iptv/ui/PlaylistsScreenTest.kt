/*
 * Exercises the playlists screen and PlaylistViewModel on the real container, with one loopback
 * server that serves an M3U file and a minimal Xtream API. The tests add an M3U link through the
 * dialog, check the Xtream login button and the credential check, read an M3U from a content URI,
 * and switch and remove playlists. Results are confirmed by reading the database and settings
 * directly, while waitFor drives the main looper.
 */
package app.iptv.ui

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import app.playlist.PlaylistType
import app.theme.AppTheme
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.net.InetAddress

/** Adding, choosing and removing playlists on the playlists screen, on the real container and a local provider. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = MockWebServer()
    private lateinit var app: NeroApp

    @Before
    fun setUp() {
        // Any path other than /list.m3u is treated as an Xtream API call; a password other than
        // "secret" gets auth 0.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath == "/list.m3u") return MockResponse().setBody(M3U)
                if (url.queryParameter("password") != "secret") {
                    return MockResponse().setBody("""{"user_info":{"auth":0}}""")
                }
                return MockResponse().setBody(
                    when (url.queryParameter("action")) {
                        // A call with no action is the account check; each listed action gets a
                        // one-item answer, and any other action gets an empty array.
                        null -> """{"user_info":{"auth":1,"status":"Active","allowed_output_formats":["ts"]}}"""
                        "get_live_categories" -> """[{"category_id":"1","category_name":"News"}]"""
                        "get_live_streams" -> """[{"num":1,"name":"News One","stream_type":"live","stream_id":101,"epg_channel_id":"news.one","category_id":"1"}]"""
                        else -> "[]"
                    }
                )
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Read after the server has started, in the same setUp.
        app = RuntimeEnvironment.getApplication() as NeroApp
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A getter, so the repository is fetched from the container on each use.
     */
    private val repository get() = app.container.playlistRepository

    private fun playlists() = runBlocking { repository.playlistDao.getAll() }

    /**
     * Counts the rows getUserState returns for the playlist, which the tests use as the number of
     * channels stored.
     */
    private fun channelCount(playlistId: Long) = runBlocking { repository.channelDao.getUserState(playlistId).size }

    /**
     * first() takes the settings flow's current value once.
     */
    private fun activeId() = runBlocking { app.container.settings.settings.first().activePlaylistId }

    /** Runs the main looper (view model work) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The 10-second deadline is checked before each pass, and each pass idles the looper
            // and then sleeps 20 ms.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun showScreen() = rule.setContent { AppTheme { PlaylistsScreen(onPortal = {}, onSection = {}) } }

    /**
     * Restricts a match to the dialog, since the screen also has an "Add" button outside it.
     */
    private fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())

    /**
     * Matches an editable field whose text contains the label, which is how the field is found
     * before anything is typed.
     */
    private fun field(label: String) = hasSetTextAction() and hasText(label, substring = true)

    @Test
    fun anM3uLinkAddedInTheDialogLoadsItsChannels() {
        showScreen()
        rule.onNodeWithText("No playlists yet").assertExists()
        rule.onNodeWithText("Add").performClick()
        // The dialog's Add stays disabled while the URL is empty.
        rule.onNode(inDialog("Add")).assertIsNotEnabled()

        rule.onNode(field("Playlist URL")).performTextInput(server.url("/list.m3u").toString())
        // Scrolled into view first, since the button can lie outside the dialog's visible area.
        rule.onNode(inDialog("Add")).assertIsEnabled().performScrollTo().performClick()

        // The M3U has two entries, so two stored channels show the sync is complete.
        waitFor { playlists().size == 1 && channelCount(playlists().single().id) == 2 }
        val added = playlists().single()
        assertEquals(PlaylistType.M3U, added.type)
        // A newly added playlist becomes the active one.
        assertEquals(added.id, activeId())
        rule.waitUntil(5_000) { rule.onAllNodesWithText(added.name).fetchSemanticsNodes().isNotEmpty() }
        // The dialog closes once the playlist has been added.
        rule.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun logInStaysDisabledUntilServerUsernameAndPasswordAreFilled() {
        showScreen()
        rule.onNodeWithText("Add").performClick()
        // Switches the dialog from the M3U form to the Xtream form.
        rule.onNode(inDialog("Xtream Codes")).performClick()
        rule.onNode(field("Server URL")).performTextInput(server.url("/").toString())
        rule.onNode(field("Username")).performTextInput("demo")
        // Still disabled with the password empty; it becomes enabled once the password is filled
        // in.
        rule.onNode(inDialog("Log in")).assertIsNotEnabled()
        rule.onNode(field("Password")).performTextInput("secret")
        rule.onNode(inDialog("Log in")).assertIsEnabled()
    }

    @Test
    fun anXtreamAccountIsCheckedWithItsServer() {
        // Driven without UI, on the same container the screen would use.
        val viewModel = PlaylistViewModel(app.container)
        val address = server.url("/").toString()

        viewModel.add(XtreamSource("", address, "demo", "wrong"))
        waitFor { viewModel.uiState.value.error != null }
        // The server's auth 0 answer must become this message.
        assertEquals("Invalid username or password", viewModel.uiState.value.error)
        // A rejected account stores no playlist.
        assertTrue(playlists().isEmpty())

        viewModel.add(XtreamSource("My TV", address, "demo", "secret"))
        // added turns true once the account is accepted and stored under its given name.
        waitFor { viewModel.uiState.value.added }
        val added = playlists().single()
        assertEquals(PlaylistType.XTREAM, added.type)
        assertEquals("My TV", added.name)
        // get_live_streams returns one stream, so one stored channel shows the channel sync ran.
        waitFor { channelCount(added.id) == 1 }
    }

    @Test
    fun anM3uFileIsReadThroughItsContentAddress() {
        val file = Uri.parse("content://com.example.files/document/list.m3u")
        // Robolectric's content resolver returns these bytes when the app opens the URI.
        shadowOf(app.contentResolver).registerInputStream(file, ByteArrayInputStream(M3U.toByteArray()))
        val viewModel = PlaylistViewModel(app.container)

        viewModel.add(M3uSource("M3U file", file.toString(), "", null))

        waitFor { playlists().size == 1 && channelCount(playlists().single().id) == 2 }
        // The stored URL is the content URI itself.
        assertEquals(file.toString(), playlists().single().url)
    }

    @Test
    fun aTappedPlaylistBecomesActiveAndTheRemovedOneGoes() {
        val first = runBlocking { repository.addM3uPlaylist("First", server.url("/list.m3u").toString(), null, null) }
        val second = runBlocking { repository.addM3uPlaylist("Second", server.url("/list.m3u").toString(), null, null) }
        // Adding a second playlist leaves the first one active.
        assertEquals(first, activeId())
        showScreen()

        rule.waitUntil(5_000) { rule.onAllNodesWithText("Second").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Second").performClick()
        waitFor { activeId() == second }

        // Picks the Remove icon inside the row that contains "Second".
        rule.onNode(hasContentDescription("Remove") and hasAnyAncestor(hasText("Second"))).performClick()
        rule.onNodeWithText("Remove Second?").assertExists()
        // Confirms the removal with the dialog's own Remove button.
        rule.onNode(inDialog("Remove")).performClick()

        // Removing the active playlist moves the choice to the one left.
        waitFor { playlists().map { it.id } == listOf(first) && activeId() == first }
        // The removed row must also leave the list on screen.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Second").fetchSemanticsNodes().isEmpty() }
    }

    private companion object {
        /**
         * Two channels in two groups; the first tvg-id matches the one in the Xtream server's
         * stream answer.
         */
        val M3U = """
            #EXTM3U
            #EXTINF:-1 tvg-id="news.one" group-title="News",News One
            http://127.0.0.1:9/news1.ts
            #EXTINF:-1 tvg-id="sport.one" group-title="Sport",Sport One
            http://127.0.0.1:9/sport1.ts
        """.trimIndent()
    }
}
