/*
 * Robolectric Compose tests that run ActivationScreen on the app's real container. Before each
 * test the stored portal address is set to a local MockWebServer. Each test queues one 403 refusal
 * per request it expects, and MockWebServer answers queued responses in order. The app's
 * coroutines resume on the test thread, so waitFor pumps the idle loop while polling instead of
 * blocking. nextRequest counts consumed requests so each call returns the next one. The tests
 * cover the identity shown and its persistence, the refusal message, and how a changed portal
 * address is stored and used.
 */
package app.activation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.theme.AppTheme
import com.bralavo.app.NeroApp
import di.AppContainer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The activation screen on the real container, its portal address pointed at a local server answering as stubs/portal does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp") // tall enough for the whole screen: it does not scroll
class ActivationScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<NeroApp>()
    /**
     * Local HTTP server the app's portal client talks to; it is started anew for each test.
     */
    private val portal = MockWebServer()

    @Before
    fun startPortal() {
        // Port 0 lets the system choose a free port; portal.url then reports the real address.
        portal.start(InetAddress.getByName("127.0.0.1"), 0)
        // Stored before the screen is shown, so the screen's first check reaches this server.
        runBlocking { app.container.settings.setPortalUrl(portal.url("/").toString()) }
    }

    @After
    fun stopPortal() = portal.shutdown()

    /** What stubs/portal/PortalServer.java answers to every request. */
    private fun refuse() = portal.enqueue(MockResponse().setResponseCode(403).setBody(REFUSAL))

    /**
     * The callbacks are empty: the tests observe only the screen's text and the requests the
     * server records.
     */
    private fun showScreen() = rule.setContent { AppTheme { ActivationScreen(onActivated = {}, onManual = {}) } }

    /** Under Robolectric the app's coroutines resume on the test's own thread, so waiting runs its pending work. */
    private fun waitFor(condition: () -> Boolean) {
        // The budget is five seconds; each poll runs waitForIdle and sleeps 20 ms so pending
        // coroutine work can progress.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Condition still not met after 5 s" }
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The next request the portal got, waiting without blocking the main thread the app's coroutines run on. */
    private fun nextRequest(): RecordedRequest {
        // Polls requestCount rather than blocking in takeRequest, which would hold the thread the
        // request is sent from; takeRequest then returns at once.
        waitFor { portal.requestCount > taken }
        taken++
        return portal.takeRequest(1, TimeUnit.SECONDS)!!
    }

    /**
     * Requests consumed so far. JUnit creates a new instance for each test, so this starts at zero
     * every time.
     */
    private var taken = 0

    private fun storedPortal() = runBlocking { app.container.settings.settings.first().portalUrl }

    @Test
    fun showsAMacAddressAndDeviceKeyThatStayAfterARestart() {
        refuse()
        showScreen()
        // Called after showing the screen, so it returns the stored identity the screen made
        // rather than a new one.
        val shown = runBlocking { app.container.device.getOrCreateId() }
        waitForText(shown.macAddress)
        rule.onNodeWithText(shown.deviceKey).assertIsDisplayed()
        // Six uppercase hex pairs joined by colons, e.g. 02:AB:CD:EF:01:23.
        assertTrue(shown.macAddress.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")))

        // A fresh container reads the same stored settings, which acts as an app restart; the
        // identity must come back unchanged.
        val restarted = AppContainer(app)
        assertEquals(shown, runBlocking { restarted.device.getOrCreateId() })
    }

    @Test
    fun checkingThePortalShowsItsRefusal() {
        // Two refusals: one for the check made when the screen shows, one for the Activate click.
        refuse()
        refuse()
        showScreen()
        waitForText(REFUSAL_MESSAGE)
        val identity = runBlocking { app.container.device.getOrCreateId() }
        // The check request's body must carry both the MAC address and the device key.
        val body = nextRequest().body.readUtf8()
        assertTrue(body, identity.macAddress in body && identity.deviceKey in body)

        rule.onNodeWithText("Activate").performClick()
        // Activate sends its own request to the auth path, and the refusal is shown again.
        assertEquals("/api/device/auth", nextRequest().path)
        waitForText(REFUSAL_MESSAGE)
    }

    @Test
    fun changingThePortalStoresTheTrimmedAddressAndChecksIt() {
        // One refusal for the first check and one for the check after saving.
        repeat(2) { refuse() }
        showScreen()
        nextRequest()

        rule.onNodeWithContentDescription("Change portal").performClick()
        // The typed address has surrounding spaces and a trailing slash; neither may be stored.
        rule.onNode(hasSetTextAction()).performTextReplacement("  ${portal.url("/portal/")}  ")
        rule.onNodeWithText("Save").performClick()
        val address = portal.url("/portal").toString()
        waitFor { storedPortal() == address }
        // The new base path is used for the next request: /portal followed by api/device/auth.
        assertEquals("/portal/api/device/auth", nextRequest().path)
        waitForText(address.removePrefix("http://"))

        // A blank entry is stored as it is trimmed, empty, and the check says the address is unusable.
        rule.onNodeWithContentDescription("Change portal").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("   ")
        rule.onNodeWithText("Save").performClick()
        waitFor { storedPortal() == "" }
        waitForText("The portal address \"\" is not valid.")
    }

    private companion object {
        /**
         * The message the server sends, which the screen must show word for word; REFUSAL wraps it
         * in the JSON body with status "refused".
         */
        const val REFUSAL_MESSAGE = "This portal does not activate devices. Add a playlist by hand with Manual."
        const val REFUSAL = "{\"status\":\"refused\",\"message\":\"$REFUSAL_MESSAGE\"}"
    }
}
