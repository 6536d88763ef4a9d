/*
 * Checks channel ordering, hiding and favourites on the organize screen and ChannelViewModel, with
 * each test starting a LiveFixture before it and stopping it after. The tests expect the fixture
 * to list four channels in the order News One, News Two, Sport One, Sport Two. Each change is
 * judged by waiting until HomeViewModel's channel list shows the expected names, so a change made
 * on the organize side must reach home. Two tests drive SectionsScreen through its buttons and
 * drag handles. The other two call ChannelViewModel directly and keep its list collected
 * themselves.
 */
package app.sections

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.compose.ui.ChannelViewModel
import app.home.HomeViewModel
import app.home.LiveFixture
import app.home.awaitValue
import app.playlist3.CategorySelection
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Organize channels: the screen and ChannelViewModel on the app's own container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class OrganizeTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var fixture: LiveFixture

    @Before
    fun setUp() {
        fixture = LiveFixture().start()
    }

    @After
    fun tearDown() {
        fixture.stop()
    }

    private fun homeOrder(home: HomeViewModel, expected: List<String>) {
        // Passes once home's channel names equal expected exactly, order included; a null list
        // never matches, so this also waits out the first load.
        home.channels.awaitValue { list -> list?.map { it.name } == expected }
    }

    @Test
    fun arrowsAndDragChangeTheOrderHereAndOnHome() {
        val home = HomeViewModel(fixture.app)
        compose.setContent { SectionsScreen(onSection = {}) }
        // Rows arrive asynchronously; four Move up buttons mean all four channels are laid out
        // before any index is used.
        compose.waitUntil { compose.onAllNodesWithContentDescription("Move up").fetchSemanticsNodes().size == 4 }

        // Move down on row 0 swaps the first two rows, turning News One, News Two, Sport One,
        // Sport Two into News Two, News One, Sport One, Sport Two.
        compose.onAllNodesWithContentDescription("Move down")[0].performClick()
        homeOrder(home, listOf("News Two", "News One", "Sport One", "Sport Two"))
        // Move up on the last row lifts Sport Two above Sport One.
        compose.onAllNodesWithContentDescription("Move up")[3].performClick()
        homeOrder(home, listOf("News Two", "News One", "Sport Two", "Sport One"))

        // Dragging the first row's handle a little over two rows down puts it third.
        val handles = compose.onAllNodesWithContentDescription("Drag to reorder")
        // The row pitch is measured from the first two handles rather than fixed, so the drag
        // distance follows the real row height at this window size.
        val pitch = handles[1].fetchSemanticsNode().boundsInRoot.top - handles[0].fetchSemanticsNode().boundsInRoot.top
        handles[0].performTouchInput {
            // Moving News Two down 2.2 pitches from the top takes it past News One and Sport Two
            // but not past Sport One, which gives the order checked next.
            swipe(center, center + Offset(0f, pitch * 2.2f), durationMillis = 600)
        }
        homeOrder(home, listOf("News One", "Sport Two", "News Two", "Sport One"))
    }

    @Test
    fun firstCannotMoveUpAndLastCannotMoveDown() {
        compose.setContent { SectionsScreen(onSection = {}) }
        compose.waitUntil { compose.onAllNodesWithContentDescription("Move up").fetchSemanticsNodes().size == 4 }

        val up = compose.onAllNodesWithContentDescription("Move up")
        val down = compose.onAllNodesWithContentDescription("Move down")
        up[0].assertIsNotEnabled()
        down[0].assertIsEnabled()
        up[3].assertIsEnabled()
        down[3].assertIsNotEnabled()
    }

    @Test
    fun hiddenChannelLeavesHomeButStaysHere() {
        val home = HomeViewModel(fixture.app)
        val organize = ChannelViewModel(fixture.app.container)
        // The screen's collection keeps the channel list flowing.
        organize.viewModelScope.launch { organize.loadedChannels.collect() }
        homeOrder(home, listOf("News One", "News Two", "Sport One", "Sport Two"))
        // Index 1 in the starting order is News Two.
        val newsTwo = organize.loadedChannels.awaitValue { it?.size == 4 }[1]

        organize.toggleHidden(newsTwo)

        homeOrder(home, listOf("News One", "Sport One", "Sport Two"))
        // Home drops the hidden channel, but the organize list keeps it at index 1 with hidden
        // set.
        val listed = organize.loadedChannels.awaitValue { list -> list[1].hidden }
        assertEquals("News Two", listed[1].name)
        // Toggling the same channel again puts it back in its old place on home.
        organize.toggleHidden(listed[1])
        homeOrder(home, listOf("News One", "News Two", "Sport One", "Sport Two"))
    }

    @Test
    fun movesAmongFavoritesRenumberTheFavoriteOrderOnly() {
        val home = HomeViewModel(fixture.app)
        val organize = ChannelViewModel(fixture.app.container)
        // The screen's collection keeps the channel list flowing.
        organize.viewModelScope.launch { organize.loadedChannels.collect() }
        val all = organize.loadedChannels.awaitValue { it?.size == 4 }
        organize.toggleFavorite(all[2].id)
        // Sport One is marked first and News One second, and the filtered list comes back in that
        // marking order, not in the channel order.
        organize.toggleFavorite(all[0].id)
        organize.setFilter(CategorySelection.Favorites)
        val favorites = organize.loadedChannels.awaitValue { list -> list?.map { it.name } == listOf("Sport One", "News One") }

        // Passing the favourites together with their reversed list asks for News One before Sport
        // One.
        organize.move(favorites, favorites.reversed())

        organize.loadedChannels.awaitValue { list -> list?.map { it.name } == listOf("News One", "Sport One") }
        // Home still shows the full order unchanged, so the move renumbered only the favourite
        // order.
        homeOrder(home, listOf("News One", "News Two", "Sport One", "Sport Two"))
        // The filter still holds after the move, so every listed channel is a favourite.
        assertTrue(organize.loadedChannels.value.all { it.isFavorite })
    }
}
