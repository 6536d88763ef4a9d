package app.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import com.bralavo.app.libraryRoutes
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Movie and series details (routes `movie/{id}`, `show/{id}`), fetched from an Xtream server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }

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
        rule.runOnIdle { navController.navigate(route) }
    }

    @Test
    fun movieDetailsComeFromTheServer() {
        server.enqueue(
            MockResponse().setBody(
                """{"info":{"plot":"A courier races the tide.","cast":"Ana Lima, Bo Chen","director":"R. Vale",
                "genre":"Thriller","releasedate":"2019-06-01","duration":"01:32:00","rating":"7.4"},"movie_data":{"stream_id":1001}}""",
            ),
        )
        val fixture = LibraryFixture(server.url("/").toString())
        val movie = fixture.movie("1001", "Harbour Chase", "10")
        open("movie/${movie.id}")

        rule.waitUntilAtLeastOneExists(hasText("A courier races the tide."))
        rule.onNodeWithText("Cast: Ana Lima, Bo Chen").assertExists()
        rule.onNodeWithText("7.4").assertExists()
        rule.onNodeWithText("2019 • 01:32:00 • Thriller").assertExists()
        val request = server.takeRequest()
        assertEquals("get_vod_info", request.requestUrl?.queryParameter("action"))
        assertEquals("1001", request.requestUrl?.queryParameter("vod_id"))
    }

    @Test
    fun movieDetailsServerErrorLeavesTheStoredTitle() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":"Internal Server Error"}"""))
        val fixture = LibraryFixture(server.url("/").toString())
        val movie = fixture.movie("1004", "Uncle Bert's Wedding", "11")
        open("movie/${movie.id}")

        rule.waitUntilAtLeastOneExists(hasText("Play"))
        // Once the failed fetch is over the spinner goes, and the stored row stands alone.
        rule.waitUntilDoesNotExist(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo), 5_000)
        assertEquals(1, server.requestCount)
        rule.onAllNodesWithText("Uncle Bert's Wedding").onFirst().assertExists()
        rule.onNodeWithText("7.0").assertExists()
        rule.onNodeWithText("Cast:", substring = true).assertDoesNotExist()
    }

    @Test
    fun seriesShowsSeasonsAndTheChosenSeasonsEpisodes() {
        server.enqueue(
            MockResponse().setBody(
                """{"info":{"plot":"A port town keeps its lights on.","cast":"Mia Ross","genre":"Drama"},
                "episodes":{"1":[{"id":"3001","season":1,"episode_num":1,"title":"Arrival","container_extension":"mp4","info":{"duration_secs":90}},
                                 {"id":"3002","season":1,"episode_num":2,"title":"Low Tide","container_extension":"mp4","info":{"duration_secs":90}}],
                            "2":[{"id":"3003","season":2,"episode_num":1,"title":"Storm Warning","container_extension":"mp4","info":{"duration_secs":90}}]}}""",
            ),
        )
        val fixture = LibraryFixture(server.url("/").toString())
        val series = fixture.series("2001", "Harbour Lights", "20")
        open("show/${series.id}")

        rule.waitUntilAtLeastOneExists(hasText("Season 2"))
        rule.onNodeWithText("A port town keeps its lights on.").assertExists()
        rule.onNodeWithText("Arrival").assertExists()
        rule.onNodeWithText("Storm Warning").assertDoesNotExist()
        rule.onNodeWithText("Season 2").performClick()
        rule.waitUntilAtLeastOneExists(hasText("Storm Warning"))
        rule.onNodeWithText("Arrival").assertDoesNotExist()
    }

    @Test
    fun seriesServerErrorShowsTheScreensError() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":"Internal Server Error"}"""))
        val fixture = LibraryFixture(server.url("/").toString())
        val series = fixture.series("2003", "Planet Close-Up", "21")
        open("show/${series.id}")

        rule.waitUntilAtLeastOneExists(hasText("Couldn't load episodes", substring = true))
        rule.onAllNodesWithText("Planet Close-Up").onFirst().assertExists()
    }
}
