/*
 * Checks MainNavigation.NavSection with LocalWideLayout taken from isWideLayout, so each test's
 * window qualifiers decide the layout: a scrolling drawer on a wide landscape window, a bottom bar
 * with a More menu on a narrow one. Clicks go to the navigate callback, which records routes in a
 * list, so the tests assert the routes a click sends rather than any real navigation.
 */
package app.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The section scaffold as the section screens use it, on a wide and on a narrow window. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Each route NavSection hands to its callback, in click order.
     */
    private val routes = mutableListOf<String>()

    private fun show(currentRoute: String) {
        rule.setContent {
            AppTheme {
                // isWideLayout is read inside the composition, so the @Config qualifiers of the
                // running test pick the layout.
                CompositionLocalProvider(LocalWideLayout provides isWideLayout()) {
                    MainNavigation.NavSection(currentRoute, { routes += it }) { Text("Section content") }
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun wideWindowShowsTheDrawerWithEverySection() {
        show("home")
        rule.onNodeWithText("Section content").assertIsDisplayed()
        // The drawer scrolls when the window is not tall enough for every section.
        for (label in listOf("Search", "Live TV", "Guide", "Movies", "Series", "Radio", "Organize", "Playlists", "Settings")) {
            // performScrollTo brings each label into view before the display check.
            rule.onNodeWithText(label).performScrollTo().assertIsDisplayed()
        }
        rule.onNodeWithText("More").assertDoesNotExist()

        rule.onNodeWithText("Live TV").performScrollTo().performClick()
        rule.onNodeWithText("Organize").performScrollTo().performClick()
        // Only manage is recorded, so from home the Live TV click sends no route and Organize
        // sends manage.
        assertEquals(listOf("manage"), routes)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun narrowWindowShowsTheBottomBarAndItsMoreMenu() {
        show("home")
        rule.onNodeWithText("Section content").assertIsDisplayed()
        for (label in listOf("Live TV", "Movies", "Series", "Radio", "More")) {
            rule.onNodeWithText(label).assertIsDisplayed()
        }
        // Guide is left out of the bar; it appears only in the More menu.
        rule.onNodeWithText("Guide").assertDoesNotExist()

        rule.onNodeWithText("Movies").performClick()
        // Movies records movies; opening More records nothing.
        rule.onNodeWithText("More").performClick()
        for (label in listOf("Search", "Guide", "Organize", "Playlists", "Settings")) {
            rule.onNodeWithText(label).assertIsDisplayed()
        }
        rule.onNodeWithText("Guide").performClick()
        // Choosing an item closes the menu, so its other entries are gone.
        rule.onNodeWithText("Settings").assertDoesNotExist()
        assertEquals(listOf("movies", "guide"), routes)
    }
}
