package app.radio.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.ChannelLogo
import app.nav.MainNavigation.NavSection
import app.theme.AppColors
import app.theme.TextSecondary
import app.theme.LocalAccentColors
import app.tracking.ChannelEntity
import com.bralavo.app.NeroApp

/** Three bars whose heights pulse at different speeds. */
@Composable
fun LoadingDots() {
    val colors = LocalAccentColors.current
    val transition = rememberInfiniteTransition()
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.height(18.dp).padding(end = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each bar animates from 25% to full height and back at its own speed, so the bars drift
        // out of step. The 420 ms bar takes 840 ms per full rise and fall.
        listOf(420, 300, 520).forEach { duration: Int ->
            val fraction by transition.animateFloat(
                initialValue = 0.25f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
            // The fraction applies to the row's 18dp height, so a bar never drops below 4.5dp.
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

@Composable
fun RadioStationItem(
    station: ChannelEntity,
    onAction: () -> Unit,
    onTogglePlay: () -> Unit,
    onNext: () -> Unit,
    onStop: () -> Unit,
) {
    val colors = LocalAccentColors.current
    // The first padding sits outside the clip and border, giving a 10dp margin around the rounded
    // panel. The last padding insets the content inside it.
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
        // A null name shows as "Radio" for the logo but as an empty title below.
        ChannelLogo(station.logoUrl, station.name ?: "Radio", 46.dp)
        Spacer(modifier = Modifier.width(12.dp))
        androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
            androidx.compose.material3.Text(text = "LIVE RADIO", color = colors.liveLabel
                , fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            androidx.compose.material3.Text(text = station.name ?: "", maxLines = 1
                , overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            // With no nowPlaying text the third line is dropped, so the column shrinks to two
            // lines.
            station.nowPlaying?.let { title -> androidx.compose.material3.Text(text = title
                , color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1
                , style = MaterialTheme.typography.bodySmall) }
        }
        // RadioSection binds onAction to vm::previous, which is why this button shows the
        // skip-back icon.
        IconButton(onClick = onAction) {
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
            // While buffering, a spinner replaces the play/pause icon. The circle stays clickable,
            // so a tap still reaches onTogglePlay.
            if (station.isBuffering) androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(22.dp)
                , color = Color.White, strokeWidth = 2.dp) else androidx.compose.material3.Icon(
                imageVector = if (station.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (station.isPlaying) {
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

@Composable
fun RadioSection(onSection: (String) -> Unit) {
    // This cast throws if the application object is not a NeroApp.
    val app = LocalContext.current.applicationContext as NeroApp
    // The initializer runs only when no RadioViewModel exists yet for this owner. Recompositions
    // reuse that instance.
    val vm: RadioViewModel = viewModel(factory = viewModelFactory { initializer { RadioViewModel(app) } })
    val stations by vm.stations.collectAsState()
    val player by vm.player.collectAsState()
    val favorites by vm.favorites.collectAsState()
    val showFavorites by vm.showFavorites.collectAsState()
    NavSection("radio", onSection) {
        androidx.compose.foundation.layout.Column(modifier = Modifier.fillMaxSize()) {
            // showFavorites swaps the data source but keeps the same row callbacks. Play and
            // favorite act the same in either view.
            StationList(
                stations = if (showFavorites) favorites else stations,
                content = player,
                onAction = vm::play,
                onSelect = vm::toggleFavorite,
                modifier = Modifier.weight(1f),
            )
            // The player bar appears only while a station is loaded. The list above takes the
            // remaining height through weight(1f).
            player?.let { current ->
                RadioStationItem(current, vm::previous, vm::togglePlayback, vm::next, vm::stop)
            }
        }
    }
}

@Composable
fun StationList(stations: List<RadioStation>?, content: ChannelEntity?, onAction: (RadioStation) -> Unit, onSelect: (RadioStation) -> Unit, modifier: Modifier) {
    val colors = LocalAccentColors.current
    // Null and empty are distinct states: null shows a spinner, an empty list shows a message.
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
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Rows have no key, so they are tracked by position when the list changes.
            items(stations) { station ->
                StationRow(station = station, player = content, colors = colors
                    , onPlay = { onAction(station) }, onToggleFavorite = { onSelect(station) })
            }
        }
    }
}
