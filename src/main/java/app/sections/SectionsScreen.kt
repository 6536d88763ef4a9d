/*
 * Builds the Organize screen around one ChannelViewModel. It collects the view model's categories,
 * current selection and loaded channels as Compose state, then picks one of three bodies from the
 * channel list: a spinner while the list is null, an empty-state message when it has no items, or
 * the reorderable list. Chip taps and the list's move, favourite and hidden callbacks go straight
 * back to the view model, and any new values it publishes in those three flows redraw the screen.
 */
package app.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.compose.ui.ChannelViewModel
import app.home.CategoryChips
import app.nav.MainNavigation
import app.playlist3.CategorySelection
import app.reorder.ReorderableChannelList
import app.theme.LocalAccentColors
import app.theme.TextSecondary
import app.ui.EmptyState
import com.bralavo.app.NeroApp

/**
 * Organize (route "manage"): the active playlist's live channels of one category, or the
 * favourites, to put in order, mark as favourite and hide. Hidden channels stay listed here so
 * that they can be shown again.
 */
@Composable
fun SectionsScreen(onSection: (String) -> Unit) {
    val app = LocalContext.current.applicationContext as NeroApp
    // viewModel returns the instance already kept for this screen's owner, so the factory runs
    // only the first time, and the container is captured from the application object cast to
    // NeroApp.
    val viewModel: ChannelViewModel = viewModel(
        factory = viewModelFactory {
            initializer { ChannelViewModel(app.container) }
        },
    )
    val categories by viewModel.categories.collectAsState()
    val selection by viewModel.uiState.collectAsState()
    // Null and empty mean different things below: null shows the spinner, and an empty list shows
    // the empty-state message.
    val channels by viewModel.loadedChannels.collectAsState()
    MainNavigation.NavSection("manage", onSection) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                text = "Organize channels",
                modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                text = "Drag the handle (or use the arrows) to reorder. Tap the heart to favorite and the eye to hide.",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
            CategoryChips(
                categories = categories,
                selected = selection,
                onSelect = viewModel::setFilter,
            )
            // Copied into a plain local because a delegated local such as channels cannot be smart
            // cast, and the branches below need list as non-null.
            val list = channels
            if (list == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = LocalAccentColors.current.accent)
                }
            } else if (list.isEmpty()) {
                // Only the Favorites selection gets the hint about the heart; every other empty
                // selection is reported as an empty category.
                val favorites = selection == CategorySelection.Favorites
                EmptyState(
                    if (favorites) "No favorites yet" else "No channels",
                    if (favorites) {
                        "Mark channels with the heart to build your favorites list, then reorder them here."
                    } else {
                        "This category is empty."
                    },
                )
            } else {
                // Each callback only forwards its arguments to the view model, so ordering,
                // favourite and hidden state live there and not in this composable.
                ReorderableChannelList(
                    channels = list,
                    onMove = { before, after -> viewModel.move(before, after) },
                    onToggleFavorite = { id -> viewModel.toggleFavorite(id) },
                    onToggleHidden = { channel -> viewModel.toggleHidden(channel) },
                )
            }
        }
    }
}
