/*
 * Compose screens for the radio section, driven by a RadioViewModel built from the application
 * object. RadioSection collects the view model's state flows, then lays out a header, a category
 * picker (a side column on wide layouts, chips otherwise), a StationList and an animated player
 * bar. StationList picks between a loading spinner, an empty message and a lazy list of StationRow
 * items. Each row marks itself current by matching the player's stationId against its own id. All
 * clicks travel back to the view model through method references, so these composables keep no
 * state of their own beyond a few remembered values.
 */
package app.radio.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.ChannelLogo
import app.home.CategoryChips
import app.home.CategoryRow
import app.nav.LocalWideLayout
import app.nav.MainNavigation.NavSection
import app.playlist3.CategorySelection
import app.theme.AccentColors
import app.ui.EmptyState
import app.ui.focusHighlight
import app.theme.AppColors
import app.theme.TextSecondary
import app.theme.LocalAccentColors
import app.player.RadioState
import app.playlist.ChannelEntity
import com.bralavo.app.NeroApp

/** Three bars whose heights pulse at different speeds. */
@Composable
fun LoadingDots() {
    val colors = LocalAccentColors.current
    // A single infinite transition drives all three bars, and each animateFloat adds its own child
    // animation to it; being remembered, it keeps running across recompositions.
    val transition = rememberInfiniteTransition()
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.height(18.dp).padding(end = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each duration is one rise from 0.25 to 1. With Reverse repeat, a full pulse takes twice
        // that, for example 840 ms for the first bar, and the unequal lengths keep the bars out of
        // step.
        listOf(420, 300, 520).forEach { duration: Int ->
            val fraction by transition.animateFloat(
                initialValue = 0.25f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
            // fillMaxHeight(fraction) takes a share of the 18 dp row, so a bar moves between 4.5
            // dp and 18 dp; the row's bottom alignment makes the bars grow upward from a common
            // base.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .width(3.dp)
                    .fillMaxHeight(fraction)
                    .clip(RoundedCornerShape(2.dp))
                    .background(colors.accentBright),
            )
        }
    }
}

/**
 * Player bar for one RadioState: it shows the artwork, title and an optional error line, and only
 * forwards clicks to its four callbacks without changing any state itself.
 */
@Composable
fun RadioStationItem(
    station: RadioState,
    onPrevious: () -> Unit,
    onTogglePlay: () -> Unit,
    onNext: () -> Unit,
    onStop: () -> Unit,
) {
    val colors = LocalAccentColors.current
    // The outer 10 dp padding comes before clip and background, so it forms a margin outside the
    // panel, while the last padding spaces the content inside the border.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.Panel)
            .border(1.dp, colors.accent.copy(alpha = 0.4f), RoundedCornerShape(18.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null title still gives ChannelLogo a name, "Radio", whereas the title text below falls
        // back to an empty string.
        ChannelLogo(station.artwork, station.title ?: "Radio", 46.dp)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the logo and the four buttons leave, so
        // a long title is cut off with an ellipsis instead of pushing the buttons out of the row.
        androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
            androidx.compose.material3.Text(text = "LIVE RADIO", color = colors.liveLabel
                , fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            androidx.compose.material3.Text(text = station.title ?: "", maxLines = 1
                , overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            // With no error text the third line is dropped, so the column shrinks to two
            // lines.
            station.error?.let { error -> androidx.compose.material3.Text(text = error
                , color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1
                , style = MaterialTheme.typography.bodySmall) }
        }
        IconButton(onClick = onPrevious) {
            Icon(imageVector = Icons.Filled.SkipPrevious, contentDescription = null)
        }
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(colors.accentBright)
                .clickable(onClick = onTogglePlay),
            contentAlignment = Alignment.Center,
        ) {
            // While buffering, a spinner takes the place of the icon, but the circle stays
            // clickable and still calls onTogglePlay. Otherwise the playing flag chooses between
            // Pause and PlayArrow and their spoken labels.
            if (station.buffering) androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(22.dp)
                , color = Color.White, strokeWidth = 2.dp) else androidx.compose.material3.Icon(
                imageVector = if (station.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (station.playing) {
                    "Pause"
                } else {
                    "Play"
                }, tint = Color.White)
        }
        IconButton(onClick = onNext) {
            Icon(imageVector = Icons.Filled.SkipNext, contentDescription = null)
        }
        IconButton(onClick = onStop) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Entry composable of the radio section; its only parameter, onSection, receives "search" from the
 * search button and is also passed on to NavSection.
 */
@Composable
fun RadioSection(onSection: (String) -> Unit) {
    // The cast requires the application object to be a NeroApp; any other type throws
    // ClassCastException.
    val app = LocalContext.current.applicationContext as NeroApp
    // The factory runs only when the current ViewModelStoreOwner has no RadioViewModel yet; later
    // recompositions reuse the same instance.
    val vm: RadioViewModel = viewModel(factory = viewModelFactory { initializer { RadioViewModel(app) } })
    // stations stays null until loaded, which StationList turns into a spinner; every flow change
    // recomposes the section.
    val stations by vm.stations.collectAsState()
    val player by vm.player.collectAsState()
    val favorites by vm.favorites.collectAsState()
    val showFavorites by vm.showFavorites.collectAsState()
    val categories by vm.categories.collectAsState()
    val selectedCategory by vm.selectedCategory.collectAsState()
    val wide = LocalWideLayout.current
    NavSection("radio", onSection) {
        androidx.compose.foundation.layout.Column(modifier = Modifier.fillMaxSize()) {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 8.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "Radio", style = MaterialTheme.typography.headlineMedium)
                // The count shows only for a loaded, non-empty list of all stations.
                val count = stations?.size?.takeIf { it > 0 && selectedCategory == CategorySelection.All }
                if (count != null) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = "$count stations", color = MaterialTheme.colorScheme.primary
                        , style = MaterialTheme.typography.labelLarge)
                }
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onSection("search") }) {
                    Icon(imageVector = Icons.Rounded.Search, contentDescription = "Search")
                }
            }
            // The empty state needs a loaded, empty list of all stations and no radio category, so
            // an empty category or favourites list still shows the category picker.
            if (stations?.isEmpty() == true && selectedCategory == CategorySelection.All && categories.isEmpty()) {
                EmptyState(
                    "No radio stations",
                    "This playlist doesn't include radio. Stations appear here automatically when your provider offers them.",
                )
            } else {
                // weight(1f) lets the list area take the height left after the header, so the
                // player bar below it stays on screen.
                androidx.compose.foundation.layout.Box(modifier = Modifier.weight(1f)) {
                    if (wide) {
                        androidx.compose.foundation.layout.Row(modifier = Modifier.fillMaxSize()) {
                            CategoryRow(categories, selectedCategory, vm::setFilter
                                , Modifier.width(230.dp).fillMaxHeight(), "All stations")
                            // showFavorites only swaps the list's source, so the category picker
                            // stays visible with the favourites.
                            StationList(
                                stations = if (showFavorites) favorites else stations,
                                player = player,
                                onPlay = vm::play,
                                onToggleFavorite = vm::toggleFavorite,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    } else {
                        androidx.compose.foundation.layout.Column {
                            CategoryChips(categories, selectedCategory, vm::setFilter, "All stations")
                            StationList(
                                stations = if (showFavorites) favorites else stations,
                                player = player,
                                onPlay = vm::play,
                                onToggleFavorite = vm::toggleFavorite,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
                // The player bar slides in while a station is loaded and out after a stop.
                val slide = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
                // Keeps the last non-null player state, because during the exit slide player is
                // already null and the bar would otherwise have nothing to draw and vanish at
                // once.
                val lastPlayer = remember { mutableStateOf(player) }
                if (player != null) lastPlayer.value = player
                // The lambda { it } offsets the bar by its own full height, so it enters from just
                // below its resting place and leaves the same way.
                AnimatedVisibility(
                    visible = player != null,
                    enter = slideInVertically(slide) { it },
                    exit = slideOutVertically(slide) { it },
                ) {
                    // lastPlayer is null only until a first non-null player state arrives; until
                    // then nothing is drawn.
                    lastPlayer.value?.let { current ->
                        RadioStationItem(current, vm::previous, vm::togglePlayback, vm::next, vm::stop)
                    }
                }
            }
        }
    }
}

/**
 * One station of the list: its logo and name, pulsing bars while it is the one playing, and a
 * heart that adds it to or takes it out of the favourites.
 */
@Composable
fun StationRow(station: ChannelEntity, player: RadioState?, colors: AccentColors, onPlay: () -> Unit, onToggleFavorite: () -> Unit) {
    // With no player, the stationId is null, so a row counts as current only when its own id
    // equals the player's stationId.
    val current = player?.stationId == station.id
    // The same interaction source feeds clickable and focusHighlight, so the highlight follows the
    // row's own focus and press events; indication = null turns off the default ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(14.dp)
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .focusHighlight(interactionSource, shape, 1.01f)
            .clip(shape)
            .background(if (current) colors.accent.copy(alpha = 0.15f) else Color.Transparent)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onPlay)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChannelLogo(station.logo, station.name, 44.dp)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = station.name,
            modifier = Modifier.weight(1f),
            color = if (current) colors.accent else Color.Unspecified,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )
        // The bars show only for the current station while it plays; a paused current station
        // keeps its accent tint and background but has no bars.
        if (current && player?.playing == true) LoadingDots()
        IconButton(onClick = onToggleFavorite) {
            Icon(
                imageVector = if (station.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = if (station.isFavorite) "Remove from favorites" else "Add to favorites",
                tint = if (station.isFavorite) colors.accent else TextSecondary,
            )
        }
    }
}

/**
 * Shows one of three states for stations: null means still loading, an empty list means nothing
 * matches, and any other list is drawn lazily.
 */
@Composable
fun StationList(stations: List<ChannelEntity>?, player: RadioState?, onPlay: (ChannelEntity) -> Unit, onToggleFavorite: (ChannelEntity) -> Unit, modifier: Modifier) {
    val colors = LocalAccentColors.current
    if (stations == null) {
        androidx.compose.foundation.layout.Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator(color = colors.accent)
        }
    } else if (stations.isEmpty()) {
        androidx.compose.foundation.layout.Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text(text = "No stations here."
            , color = TextSecondary)
        }
    } else {
        // The caller's modifier, such as the weight from RadioSection, is extended with
        // fillMaxSize, so the list fills the space it is given.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Each row gets lambdas that bind its own station, so the shared onPlay and
            // onToggleFavorite callbacks learn which entity was clicked.
            items(stations) { station ->
                StationRow(station = station, player = player, colors = colors
                    , onPlay = { onPlay(station) }, onToggleFavorite = { onToggleFavorite(station) })
            }
        }
    }
}
