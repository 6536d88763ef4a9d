/*
 * Tests the Live TV home against a LiveFixture playlist, both through HomeViewModel directly and
 * through HomeScreen. View-model tests read StateFlows with awaitValue, which drives the main
 * looper. Screen tests choose the wide or phone form from the window-size qualifiers and record
 * the onPlay calls. The fixture is started per test and stopped in tearDown; the no-playlist test
 * starts none.
 */
package app.home

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.nav.LocalWideLayout
import app.nav.isWideLayout
import app.playlist3.Category
import app.playlist3.CategorySelection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Live TV home: HomeViewModel and HomeScreen on the app's own container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class HomeTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Stays null in tests that need no server, so tearDown stops only a started fixture.
     */
    private var fixture: LiveFixture? = null

    @After
    fun tearDown() {
        fixture?.stop()
    }

    /**
     * Waits until the channel names equal expected exactly, in order, and returns the channels of
     * that matching list.
     */
    private fun names(viewModel: HomeViewModel, expected: List<String>) =
        viewModel.channels.awaitValue { list -> list?.map { it.name } == expected }!!

    @Test
    fun categoriesFavoritesAndSearchNarrowTheList() {
        fixture = LiveFixture().start()
        val viewModel = HomeViewModel(fixture!!.app)

        // Kept as the unfiltered list, so later steps can address channels by position: 0 is News
        // One, 3 is Sport Two.
        val all = names(viewModel, listOf("News One", "News Two", "Sport One", "Sport Two"))
        // The now-title comes from the fixture's guide, whose Morning News spans 30 minutes either
        // side of the current time.
        assertEquals("Morning News", all.first().nowTitle)
        assertEquals(listOf("News", "Sport"), viewModel.categories.awaitValue { it.size == 2 }.map { it.name })

        viewModel.selectCategory(Category("Sport"))
        names(viewModel, listOf("Sport One", "Sport Two"))

        // Favourites come in the order they were marked.
        viewModel.toggleFavorite(all[3])
        // Marked after Sport Two, so it comes second in the favourites.
        viewModel.toggleFavorite(all[0])
        viewModel.selectCategory(CategorySelection.Favorites)
        names(viewModel, listOf("Sport Two", "News One"))

        viewModel.selectCategory(CategorySelection.All)
        // A lowercase query is expected to match "News Two" and "Sport Two".
        viewModel.setQuery("two")
        names(viewModel, listOf("News Two", "Sport Two"))
        viewModel.setQuery("")
        names(viewModel, listOf("News One", "News Two", "Sport One", "Sport Two"))

        // Selecting a channel loads its programmes in start order.
        viewModel.selectChannel(all[0])
        val programs = viewModel.programs.awaitValue { it.isNotEmpty() }
        assertEquals(listOf("Morning News", "Weather"), programs.map { it.title })
    }

    @Test
    fun favoriteToggleIsStoredAndSurvivesANewViewModel() {
        fixture = LiveFixture().start()
        val first = HomeViewModel(fixture!!.app)
        // Index 1 is News Two in playlist order.
        val channel = first.channels.awaitValue { it?.size == 4 }!![1]

        first.toggleFavorite(channel)
        first.channels.awaitValue { list -> list!![1].isFavorite }

        // A second view model reading the same database must see the stored favourite.
        val restarted = HomeViewModel(fixture!!.app)
        assertTrue(restarted.channels.awaitValue { it?.size == 4 }!![1].isFavorite)
        restarted.toggleFavorite(restarted.channels.value!![1])
        // Toggling again must clear the stored flag.
        assertFalse(restarted.channels.awaitValue { list -> !list!![1].isFavorite }!![1].isFavorite)
    }

    @Test
    fun aFailedRefreshShowsItsStatusUntilDismissed() {
        fixture = LiveFixture().start()
        val viewModel = HomeViewModel(fixture!!.app)
        // refresh is called only once the view model has seen the active playlist.
        viewModel.activePlaylist.awaitValue { it != null }
        // From here the server returns 500 to every request, including refresh's.
        fixture!!.failing = true

        viewModel.refresh()

        // The status is read once it is present and no longer running, which is when the failure
        // message is set.
        val status = viewModel.syncStatus.awaitValue { it != null && !it.running }!!
        assertEquals("Couldn't load Home", status.message)
        viewModel.dismissSyncStatus()
        viewModel.syncStatus.awaitValue { it == null }
    }

    /** Home as MainActivity shows it: the window's width picks the TV or the phone form. */
    private fun showHome(played: MutableList<Pair<Long, CategorySelection>>) {
        compose.setContent {
            // isWideLayout reads the window width, so the class's 1280dp qualifier and the phone
            // test's 411dp pick different forms.
            CompositionLocalProvider(LocalWideLayout provides isWideLayout()) {
                HomeScreen(onPlay = { id, filter -> played += id to filter }, onSection = {})
            }
        }
        compose.waitUntil { compose.onAllNodesWithText("Sport Two").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sport").performClick()
        // The disappearance of News One shows that the Sport category has been applied.
        compose.waitUntil { compose.onAllNodesWithText("News One").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Looks up Sport Two's id by name, limited to one result.
     */
    private fun sportTwo() = fixture!!.app.container.database.channelDao.let { dao ->
        runBlocking { dao.search(fixture!!.playlistId, "live", "Sport Two", 1).single().id }
    }

    @Test
    fun watchPlaysTheSelectedChannelWithTheChosenCategory() {
        fixture = LiveFixture().start()
        val played = mutableListOf<Pair<Long, CategorySelection>>()
        showHome(played)

        compose.onNodeWithText("Sport Two").performClick()
        compose.onNodeWithText("Watch now").performClick()

        // Two identical entries are expected: one from the tap on the row and one from "Watch
        // now".
        assertEquals(listOf(sportTwo() to Category("Sport"), sportTwo() to Category("Sport")), played)
    }

    /**
     * The method's qualifiers replace the class's wide window with a phone-sized one.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun onAPhoneTheChipsFilterAndATapOnARowPlaysIt() {
        fixture = LiveFixture().start()
        val played = mutableListOf<Pair<Long, CategorySelection>>()
        showHome(played)

        compose.onNodeWithText("Sport Two").assertIsDisplayed().performClick()

        // The phone form shows no "Watch now", so the tap on the row alone plays.
        compose.onNodeWithText("Watch now").assertDoesNotExist()
        assertEquals(listOf(sportTwo() to Category("Sport")), played)
    }

    @Test
    fun withNoPlaylistTheEmptyStateLeadsToThePlaylists() {
        val sections = mutableListOf<String>()
        compose.setContent {
            HomeScreen(onPlay = { _, _ -> }, onSection = { sections += it })
        }

        compose.onNodeWithText("No playlists yet").assertExists()
        compose.onNodeWithText("Add playlist").performClick()

        // The empty state's button calls onSection with "playlists".
        assertEquals(listOf("playlists"), sections)
    }
}
