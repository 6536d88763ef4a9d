/*
 * Draws a TV guide with a fixed channel column on the left and a timeline of programme blocks to
 * its right, laid out at 5 dp per minute of the view model's time window. guideScreen reads the
 * window, categories, filter, clock and loading flag from GuideViewModel, then picks between empty
 * states, a spinner and guideGrid. guideGrid shares one ScrollState between the header labels and
 * every row, so the whole timeline scrolls sideways as one. Tapping a channel card, an empty row
 * or the programme on now plays that channel with the current filter. Tapping any other programme
 * opens a dialog that can also play it.
 */
package app.guide

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.home.CategoryChips
import app.nav.LocalWideLayout
import app.nav.MainNavigation.NavSection
import app.playlist.ChannelWithNow
import app.playlist.EpgProgram
import app.playlist3.CategorySelection
import app.theme.LocalAccentColors
import app.theme.SurfaceColor
import app.theme.SurfaceVariantColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.ui.ChannelLogo
import app.ui.EmptyState
import app.ui.focusHighlight
import app.ui.rememberTimeFormatter
import com.bralavo.app.NeroApp

/**
 * Horizontal scale of the timeline; every time-to-position conversion goes through millisToDp with
 * this value.
 */
val dpPerMinute: Dp = 5.dp
/**
 * Height of each channel row; the channel card and every programme block fill it.
 */
val rowHeight: Dp = 68.dp

/**
 * Returns a plain Float rather than Dp, so callers can add pixel-free offsets before wrapping it
 * in .dp. For example, 1,800,000 ms is 30 minutes, which gives 30 × 5 = 150.
 */
fun millisToDp(millis: Long): Float = (millis / 60_000f) * dpPerMinute.value

@Composable
fun guideScreen(
    onPlay: (Long, CategorySelection) -> Unit,
    onSection: (String) -> Unit
) {
    val ctx = LocalContext.current
    // The cast expects the application object to be NeroApp; the factory builds GuideViewModel
    // from it, and viewModel hands back the same instance on later recompositions.
    val app = ctx.applicationContext as NeroApp
    val guideVm: GuideViewModel = viewModel(
        factory = viewModelFactory {
            initializer { GuideViewModel(app) }
        }
    )
    val guideWindow by guideVm.window.collectAsState()
    val categories by guideVm.categories.collectAsState()
    val filter by guideVm.filter.collectAsState()
    val now by guideVm.now.collectAsState()
    val loading by guideVm.loading.collectAsState()
    // Holds the channel and programme tapped in the grid; while it is non-null, the dialog at the
    // end of this function is shown.
    var selectedProgramme by remember { mutableStateOf<Pair<ChannelWithNow, EpgProgram>?>(null) }

    NavSection("guide", onSection) {
        Column(Modifier.fillMaxSize()) {
            Text(
                "TV Guide",
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
                style = MaterialTheme.typography.headlineMedium
            )
            // No categories at all is treated as having no playlist, so neither the chips nor the
            // grid are drawn.
            if (categories.isEmpty()) {
                EmptyState("No guide yet", "Add a playlist to see what's on across your channels.")
            } else {
                CategoryChips(categories, filter, guideVm::setFilter)
                val window = guideWindow
                // A loaded window with no channels gets its own message. A null window shows the
                // spinner only while loading is true, and otherwise leaves the area blank.
                if (window != null && window.channels.isEmpty()) {
                    EmptyState("Nothing to show", "There are no channels in this view.")
                } else if (window != null) {
                    guideGrid(
                        window = window,
                        now = now,
                        onProgrammeSelected = { selectedProgramme = it },
                        // The player gets the category chosen here, so next and previous stay in it.
                        onPlay = { channel, _ -> onPlay(channel.id, filter) }
                    )
                } else if (loading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

    // Copied to a local val so it can be smart-cast to non-null; a delegated state property cannot
    // be.
    val selection = selectedProgramme
    if (selection != null) {
        val (channel, programme) = selection
        val timeFormatter = rememberTimeFormatter()
        // Play clears the selection before calling onPlay, so the dialog is closed whatever screen
        // comes next; the filter passed is the one current when the button is pressed.
        AlertDialog(
            onDismissRequest = { selectedProgramme = null },
            confirmButton = {
                TextButton(onClick = {
                    selectedProgramme = null
                    onPlay(channel.id, filter)
                }) {
                    Text("Play")
                }
            },
            dismissButton = {
                TextButton(onClick = { selectedProgramme = null }) {
                    Text("Close")
                }
            },
            title = { Text(programme.title) },
            text = {
                Text("${channel.name}  ${timeFormatter(programme.start)} \u2013 ${timeFormatter(programme.stop)}")
            },
            containerColor = SurfaceColor
        )
    }
}

@Composable
fun guideGrid(
    window: GuideData,
    now: Long,
    onProgrammeSelected: (Pair<ChannelWithNow, EpgProgram>) -> Unit,
    onPlay: (ChannelWithNow, List<ChannelWithNow>) -> Unit
) {
    val wide = LocalWideLayout.current
    // The wide layout gives the channel column room for the name, while the narrow one fits only
    // the logo and number (see programmeCard).
    val channelColumnWidth = if (wide) 220.dp else 116.dp
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Width of the whole timeline in dp; a three-hour window, for example, is 180 × 5 = 900.
    val totalWidth = millisToDp(window.end - window.start)

    // Jump the timeline to the current time whenever the window moves.
    LaunchedEffect(window.start) {
        // Only window.start is a key, so each tick of now does not rerun this and pull the user's
        // scroll back. The offset is converted to pixels because ScrollState works in pixels; with
        // now 45 minutes past the window start, it scrolls to 225 dp.
        scrollState.scrollTo(with(density) { millisToDp(now - window.start).dp.roundToPx() })
    }

    Column(Modifier.fillMaxSize().padding(top = 4.dp)) {
        // Header row: the spacer matches the channel column so that each label lines up over the
        // programmes below it.
        Row(Modifier.fillMaxWidth().height(34.dp)) {
            Spacer(Modifier.width(channelColumnWidth))
            timeLabels(window, now, totalWidth.dp, scrollState)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Channels of all rows, handed to onPlay together with the channel that was picked.
            val channels = window.rows.map { it.first }
            items(window.rows) { (channel, programmes) ->
                Row(Modifier.fillMaxWidth().height(rowHeight)) {
                    programmeCard(
                        channel = channel,
                        width = channelColumnWidth,
                        showName = wide,
                        onSelect = { onPlay(channel, channels) }
                    )
                    // Every row's horizontalScroll uses the same scrollState, so dragging any row
                    // moves all rows and the header together.
                    Box(Modifier.fillMaxHeight().horizontalScroll(scrollState)) {
                        Box(Modifier.width(totalWidth.dp).fillMaxHeight()) {
                            // A row without programmes still fills the full width, using a
                            // clickable placeholder that plays the channel.
                            if (programmes.isEmpty()) {
                                emptyState(totalWidth.dp, onClick = { onPlay(channel, channels) })
                            } else {
                                programmes.forEach { programme ->
                                    programmeBlock(
                                        programme = programme,
                                        window = window,
                                        now = now,
                                        // A programme on now plays its channel at once; any
                                        // other opens the dialog.
                                        onClick = {
                                            if (programme.start <= now && programme.stop > now) {
                                                onPlay(channel, channels)
                                            } else {
                                                onProgrammeSelected(channel to programme)
                                            }
                                        }
                                    )
                                }
                            }
                            // Drawn last in the Box so the line sits on top of the programme
                            // blocks.
                            nowLine(window, now)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun timeLabels(
    window: GuideData,
    now: Long,
    total: Dp,
    scrollState: ScrollState
) {
    val timeFormatter = rememberTimeFormatter()
    // Follows the grid's scroll position; not scrollable by itself.
    Box(Modifier.fillMaxHeight().horizontalScroll(scrollState, enabled = false)) {
        Box(Modifier.width(total).fillMaxHeight()) {
            // Labels step from window.start itself, not from a rounded time. Each label is offset
            // 6 dp right of its point in time, so the label one hour in sits at 300 + 6 = 306 dp.
            var time = window.start
            // One label every 30 minutes.
            while (time < window.end) {
                Text(
                    timeFormatter(time),
                    modifier = Modifier
                        .offset(x = (millisToDp(time - window.start) + 6).dp)
                        .padding(top = 8.dp),
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // 30 minutes is 150 dp between labels.
                time += HALF_HOUR_MS
            }
            // The header copy of the now line gets a dot, marking the current time above the rows.
            nowLine(window, now, showDot = true)
        }
    }
}

@Composable
fun emptyState(
    width: Dp,
    onClick: () -> Unit
) {
    // The width is reduced by 3 dp, as in programmeBlock, keeping the same gap at the right edge.
    Box(
        modifier = Modifier
            .width(width - 3.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.03f))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            "No programme information",
            color = TextSecondary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun nowLine(window: GuideData, now: Long, showDot: Boolean = false) {
    // Outside the window there is no position to draw at, so nothing is shown; a now equal to
    // window.end is still drawn, at the far right edge.
    if (now < window.start || now > window.end) return

    val accentColors = LocalAccentColors.current
    val x = millisToDp(now - window.start)
    // The offsets of x - 1 for the 2 dp line and x - 5 for the 10 dp dot both centre on the exact
    // current time. With now 30 minutes in, the line spans 149 to 151 dp.
    Box(
        modifier = Modifier
            .offset(x = (x - 1).dp)
            .width(2.dp)
            .fillMaxHeight()
            .background(accentColors.accent)
    )
    if (showDot) {
        Box(
            modifier = Modifier
                .offset(x = (x - 5).dp, y = 0.dp)
                .width(10.dp)
                .height(10.dp)
                .clip(CircleShape)
                .background(accentColors.accent)
        )
    }
}

@Composable
fun programmeBlock(programme: EpgProgram, window: GuideData, now: Long, onClick: () -> Unit) {
    val accentColors = LocalAccentColors.current
    val timeFormatter = rememberTimeFormatter()
    // The block is clipped to the window. A programme starting 20 minutes before window.start and
    // ending 10 minutes after it draws from 0 dp, with width 10 × 5 - 3 = 47 dp.
    val start = maxOf(programme.start, window.start)
    val stop = minOf(programme.stop, window.end)
    // A programme wholly outside the window ends up with stop at or before start, so nothing is
    // drawn.
    if (stop <= start) return

    // isNow and isPast use the programme's own times, not the clipped ones; isNow matches the test
    // guideGrid uses when choosing between playing and opening the dialog.
    val isNow = programme.start <= now && programme.stop > now
    val isPast = programme.stop <= now
    // The same interaction source feeds focusHighlight and clickable, and the clickable's own
    // indication is turned off.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(10.dp)
    // Taking 3 dp off the width leaves a gap before the next block. The border is added after clip
    // and background, and only for the programme on now.
    Column(
        modifier = Modifier
            .offset(x = millisToDp(start - window.start).dp)
            .width((millisToDp(stop - start) - 3).dp)
            .fillMaxHeight()
            .focusHighlight(interactionSource, shape)
            .clip(shape)
            .background(
                if (isNow) accentColors.accent.copy(alpha = 0.2f)
                else if (isPast) SurfaceColor.copy(alpha = 0.6f)
                else SurfaceVariantColor
            )
            .then(
                if (isNow) Modifier.border(1.dp, accentColors.accent.copy(alpha = 0.6f), shape)
                else Modifier
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        Text(
            programme.title,
            color = if (isPast) TextSecondary else TextPrimary,
            fontWeight = if (isNow) FontWeight.Medium else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            "${timeFormatter(programme.start)} \u2013 ${timeFormatter(programme.stop)}",
            color = if (isNow) accentColors.accentText else TextSecondary,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun programmeCard(
    channel: ChannelWithNow,
    width: Dp,
    showName: Boolean,
    onSelect: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The outer padding comes before clip and background, so the card is drawn 6 dp in from each
    // side of the column, with 8 dp more inside around the logo and text.
    Row(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .padding(horizontal = 6.dp)
            .focusHighlight(interactionSource, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(SurfaceColor)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onSelect)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChannelLogo(channel.logo, channel.name, 40.dp)
        // Only the wide layout has room for the name, at up to two lines; the narrow layout shows
        // the channel number instead.
        if (showName) {
            Spacer(Modifier.width(10.dp))
            Text(
                channel.name,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
        } else {
            Spacer(Modifier.width(6.dp))
            Text(
                channel.number.toString(),
                color = TextSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
