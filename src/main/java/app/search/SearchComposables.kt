package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bralavo.app.NeroApp
import app.nav.MainNavigation.NavSection
import playlist.ChannelEntity
import playlist.MovieEntity
import playlist.SeriesEntity
import app.theme.LocalAccentColors
import app.theme.TextMuted
import app.ui.ChannelLogo
import app.ui.focusHighlight

@Composable
fun SearchSection(entry: ChannelEntity, icon: ImageVector?, onClick: () -> Unit) {
    // Sharing one source between focusHighlight and clickable lets focus and press state drive the
    // highlight. indication = null leaves that highlight as the only feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // An Int argument is a percentage of the row's smaller side, so the corners scale with row
    // height.
    val shape = RoundedCornerShape(14)
    // The outer padding is a margin outside the highlight. The inner padding comes after
    // clickable, so the 8dp border stays tappable and inside the clip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .focusHighlight(interactionSource, shape, 1.01f)
            .clip(shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChannelLogo(entry.logo, entry.name, 44.dp, null)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the name take the leftover width, keeping the logo and trailing icon at
        // fixed size.
        Text(
            text = entry.name,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )
        // With a null icon no badge is drawn, and the name fills the row.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(LocalAccentColors.current.accent.copy(alpha = 0.15f))
                    .padding(6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LocalAccentColors.current.accent,
                )
            }
        }
    }
}

@Composable
fun SearchScreen(
    onSection: (String) -> Unit,
    onPlayChannel: (ChannelEntity) -> Unit,
    onOpenMovie: (MovieEntity) -> Unit,
    onOpenSeries: (SeriesEntity) -> Unit,
) {
    // Throws ClassCastException if the application class is not NeroApp.
    val application = LocalContext.current.applicationContext as NeroApp
    // The factory only runs when no SearchViewModel exists for this owner, so state survives
    // recomposition and configuration change.
    val vm: SearchViewModel = viewModel(
        factory = viewModelFactory { initializer { SearchViewModel(application) } },
    )
    // The State holders, not their values, are passed down, so the reads happen inside
    // SearchContent.
    val query = vm.query.collectAsState()
    val results = vm.results.collectAsState()
    val isSearching = vm.isSearching.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on Unit, this runs once after the first composition, once SearchContent has received
    // the requester.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    NavSection("search", onSection) {
        SearchContent(
            vm,
            focusRequester,
            keyboard,
            results,
            onPlayChannel,
            onOpenMovie,
            onOpenSeries,
            query,
            isSearching,
        )
    }
}

@Composable
fun SectionTitle(title: String, count: Int) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = count.toString(), color = TextMuted, style = MaterialTheme.typography.labelLarge)
    }
}
