package app.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.theme.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The movies and series libraries (routes `movies`, `series`) on the app's own container. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun gridShowsTheChosenCategoryAndPagesInAsTheUserScrolls() {
        val fixture = LibraryFixture()
        fixture.categories("movie", Triple("10", "Action", false), Triple("11", "Comedy", false))
        fixture.movie("1003", "The Wrong Address", "11", added = 5_000)
        // More than the first page: the last one sorts last (oldest).
        for (i in 1..250) fixture.movie("${1100 + i}", "Action Reel $i", "10", added = 1_000 - i.toLong())
        rule.setContent { AppTheme { LibraryScreen("movie", {}, {}, {}) } }

        rule.waitUntilAtLeastOneExists(hasText("Comedy"))
        rule.onNodeWithText("Comedy").performClick()
        rule.waitUntilDoesNotExist(hasText("Action Reel 1"))
        rule.onNodeWithText("The Wrong Address").assertExists()

        rule.onNodeWithText("Action").performClick()
        rule.waitUntilAtLeastOneExists(hasText("Action Reel 1"))
        rule.onNodeWithText("Action Reel 250").assertDoesNotExist()
        rule.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToIndex(249)
        rule.waitUntilAtLeastOneExists(hasText("Action Reel 250"), 10_000)
    }

    @Test
    fun favouritesFilterShowsOnlyFavourites() {
        val fixture = LibraryFixture()
        fixture.categories("series", Triple("20", "Drama", false))
        val liked = fixture.series("2001", "Harbour Lights", "20")
        fixture.series("2002", "The Long Winter", "20")
        rule.setContent { AppTheme { LibraryScreen("series", {}, {}, {}) } }

        rule.waitUntilAtLeastOneExists(hasText("The Long Winter"))
        rule.onNodeWithText("Favorites").performClick()
        rule.waitUntilAtLeastOneExists(hasText("No favorites yet. Open a title and tap the heart."))

        runBlocking { fixture.app.container.contentRepository.toggleFavorite(fixture.playlistId, "series", liked.seriesKey) }
        rule.waitUntilAtLeastOneExists(hasText("Harbour Lights"))
        rule.onNodeWithText("The Long Winter").assertDoesNotExist()
    }

    @Test
    fun adultCategoryShowsOnlyWithTheSetting() {
        val fixture = LibraryFixture()
        fixture.categories("movie", Triple("10", "Action", false), Triple("12", "Adult Movies", true))
        fixture.movie("1001", "Harbour Chase", "10")
        fixture.movie("1005", "Late Night Feature", "12", adult = true)
        rule.setContent { AppTheme { LibraryScreen("movie", {}, {}, {}) } }

        rule.waitUntilAtLeastOneExists(hasText("Harbour Chase"))
        rule.onNodeWithText("Adult Movies").assertDoesNotExist()
        rule.onNodeWithText("Late Night Feature").assertDoesNotExist()

        runBlocking { fixture.app.container.settings.setShowAdult(true) }
        rule.waitUntilAtLeastOneExists(hasText("Adult Movies"))
        rule.waitUntilAtLeastOneExists(hasText("Late Night Feature"))
    }
}
