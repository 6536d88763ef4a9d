/*
 * Renders the home channel guide: a header with playlist picker, search and refresh, then category
 * filters, a channel list and, on wide layouts, a details pane for the highlighted channel.
 * HomeScreen collects every piece of state from HomeViewModel as Compose state and passes plain
 * values and callbacks down, so the child composables hold no data of their own beyond small UI
 * flags such as an open menu or search toggle. User actions flow back up through view-model
 * methods (select category, channel or playlist, toggle favorite, set query, refresh). Playback is
 * not handled here; it is passed out through onPlay with the channel id and current category.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bralavo.app.NeroApp
import app.ui.AppLogo
import app.ui.ChannelLogo
import app.ui.EmptyState
import app.ui.Pill
import app.ui.PrimaryButton
import app.ui.ProgramProgress
import app.ui.SecondaryButton
import app.ui.rememberTimeFormatter
import app.ui.focusHighlight
import app.playlist.CategoryEntity
import app.playlist.ChannelWithNow
import app.playlist.EpgProgram
import app.playlist.PlaylistEntity
import app.playlist3.Category
import app.playlist3.CategorySelection
import app.playlist3.SyncStatus
import app.nav.LocalWideLayout
import app.nav.MainNavigation
import app.theme.AppColors
import app.theme.LocalAccentColors
import app.theme.LocalUiSettings

/**
 * Horizontal chip strip used on narrow layouts; options come from buildCategories, so "All" and
 * "Favorites" always lead, followed by the playlist's categories. A chip shows as selected when
 * its selection equals the passed selection, and tapping only reports the choice upward; the
 * highlight moves once the caller feeds the new selection back in.
 */
@Composable
fun CategoryChips(
    categories: List<CategoryEntity>,
    selected: CategorySelection,
    onSelect: (CategorySelection) -> Unit,
    allLabel: String = "All channels",
) {
    val colors = LocalAccentColors.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            items = buildCategories(allLabel, categories),
        ) { option ->
            FilterChip(
                selected = option.selection == selected,
                onClick = { onSelect(option.selection) },
                label = { Text(option.label) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = colors.accent,
                ),
            )
        }
    }
}

/**
 * Vertical category menu used on wide layouts, with the same options and the same equality-based
 * selection rule as CategoryChips. The selected row gets a 20% alpha accent background and accent
 * text, and the rest stay transparent with secondary text. Long names are cut to one line with an
 * ellipsis so the fixed-width column does not grow.
 */
@Composable
fun CategoryRow(
    categories: List<CategoryEntity>,
    selected: CategorySelection,
    onSelect: (CategorySelection) -> Unit,
    modifier: Modifier,
    allLabel: String = "All channels",
) {
    val colors = LocalAccentColors.current
    LazyColumn(
        modifier = modifier.padding(start = 8.dp),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        items(
            items = buildCategories(allLabel, categories),
        ) { option ->
            val isSelected = option.selection == selected
            Text(
                text = option.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) colors.accent.copy(alpha = 0.2f) else Color.Transparent)
                    .clickable { onSelect(option.selection) }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = if (isSelected) colors.accent else AppColors.Secondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Shows one of three states: a spinner when channels is null (not loaded yet), an empty message
 * when the list is empty, or the scrolling list of cards. Null and empty are deliberately
 * different, so callers must pass null only while loading. The empty message depends on whether
 * the Favorites view is active. The scroll state is remembered only inside the non-empty branch,
 * so if the list goes empty and comes back, the scroll position starts again from the top.
 */
@Composable
fun ChannelList(
    channels: List<ChannelWithNow>?,
    selected: CategorySelection,
    nowMillis: Long,
    selectedId: Long?,
    onSelect: (ChannelWithNow) -> Unit,
    onPlay: (ChannelWithNow) -> Unit,
    onFavorite: (ChannelWithNow) -> Unit,
    modifier: Modifier,
) {
    if (channels == null) {
        // Channels are still loading.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    } else if (channels.isEmpty()) {
        val isFavorites = selected == CategorySelection.Favorites
        EmptyState(
            if (isFavorites) {
                "No favorites yet"
            } else {
                "Nothing here"
            },
            if (isFavorites) {
                "Tap the heart on any channel to pin it here."
            } else {
                "No channels match this view."
            },
            modifier,
        )
    } else {
        // Items have no explicit key, so rows are matched by position; reordering the list will
        // not carry per-row state with the channel.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            items(
                items = channels,
            ) { channel ->
                ChannelCard(
                    channel = channel,
                    nowMillis = nowMillis,
                    selected = channel.id == selectedId,
                    onSelect = { onSelect(channel) },
                    onPlay = { onPlay(channel) },
                    onFavorite = { onFavorite(channel) },
                )
            }
        }
    }
}

/**
 * A single channel row. Focus (for example from a remote's D-pad) only selects the channel, while
 * a click both selects and plays it. The same interaction source drives focusHighlight and the
 * clickable, and indication is null, so the focus scale of 1.01 is the row's only press/focus
 * feedback. Compact mode from the UI settings shrinks vertical padding from 10dp to 6dp and the
 * logo from 50dp to 38dp.
 */
@Composable
fun ChannelCard(
    channel: ChannelWithNow,
    nowMillis: Long,
    selected: Boolean,
    onSelect: () -> Unit,
    onPlay: () -> Unit,
    onFavorite: () -> Unit,
) {
    val settings = LocalUiSettings.current
    val colors = LocalAccentColors.current
    val interactionSource = remember { MutableInteractionSource() }
    val compact = settings.compactList
    val shape = RoundedCornerShape(14.dp)
    // Modifier order matters: outer vertical padding sits outside the highlight, clip comes before
    // background so the selected surface has rounded corners, and the inner padding is applied
    // last so it falls inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .focusHighlight(interactionSource, shape, 1.01f)
            .clip(shape)
            .background(if (selected) AppColors.Surface else Color.Transparent)
            .onFocusChanged { state ->
                if (state.isFocused) {
                    onSelect()
                }
            }
            .clickable(interactionSource = interactionSource, indication = null) {
                // Selection is reported before play, so the selected channel is already updated
                // when the play callback runs.
                onSelect()
                onPlay()
            }
            .padding(horizontal = 10.dp, vertical = if (compact) 6.dp else 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (settings.showNumbers) {
            Text(
                text = channel.number.toString(),
                modifier = Modifier.width(38.dp),
                color = AppColors.Secondary,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        val nowTitle = channel.nowTitle
        ChannelLogo(channel.logo, channel.name, if (compact) 38.dp else 50.dp)
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = channel.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            // Compact rows skip the placeholder line when there is no guide data.
            if (!(compact && nowTitle == null)) {
                Text(
                    text = nowTitle ?: "No programme information",
                    color = if (nowTitle != null) AppColors.Secondary else AppColors.Secondary.copy(alpha = 0.5f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            val nowStart = channel.nowStart
            // The progress bar appears only when a start time is known, and it is drawn at 70% of
            // the text column's width.
            if (nowStart != null) {
                Spacer(
                    modifier = Modifier.height(5.dp),
                )
                ProgramProgress(
                    nowStart,
                    channel.nowStop,
                    nowMillis,
                    Modifier.fillMaxWidth(0.7f),
                )
            }
        }
        // The favorite button is a separate click target inside the row, so tapping it runs
        // onFavorite without triggering the row's select-and-play click.
        IconButton(
            onClick = onFavorite,
        ) {
            Icon(
                imageVector = if (channel.isFavorite) {
                    Icons.Rounded.Favorite
                } else {
                    Icons.Rounded.FavoriteBorder
                },
                contentDescription = null,
                tint = if (channel.isFavorite) colors.accent else AppColors.Secondary,
            )
        }
    }
}

/**
 * Top bar whose layout switches on showLive. When true (wide layout) it shows a "Live TV" title
 * and an always-visible 320dp search field in the row. When false it shows the app logo and a
 * search icon that toggles a full-width field below the row.
 */
@Composable
fun GuideHeader(
    showLive: Boolean,
    playlists: List<PlaylistEntity>,
    playlist: PlaylistEntity?,
    query: String,
    onSearch: (String) -> Unit,
    onSelectPlaylist: (PlaylistEntity) -> Unit,
    onRefresh: () -> Unit,
    syncing: Boolean,
) {
    // Seeded from showLive but remembered without a key, so a later change of showLive does not
    // reset it; on the wide layout the flag is never read.
    var searchOpen by remember { mutableStateOf(showLive) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showLive) {
                Text(
                    text = "Live TV",
                    style = MaterialTheme.typography.headlineMedium,
                )
            } else {
                AppLogo(22.dp, 48.dp)
            }
            Spacer(
                modifier = Modifier.width(12.dp),
            )
            PlaylistDropdown(
                playlists = playlists,
                playlist = playlist,
                onSelect = onSelectPlaylist,
                modifier = Modifier.weight(1f),
            )
            if (showLive) {
                SearchField(
                    query = query,
                    onQuery = onSearch,
                    modifier = Modifier.width(320.dp),
                )
            } else {
                IconButton(
                    onClick = {
                        searchOpen = !searchOpen
                        if (!searchOpen) {
                            onSearch("")
                        }
                    },
                ) {
                    Icon(
                        imageVector = if (searchOpen) {
                            Icons.Rounded.Close
                        } else {
                            Icons.Rounded.Search
                        },
                        contentDescription = null,
                    )
                }
            }
            // Refresh is disabled while a sync is running, and a small spinner replaces the icon,
            // so a second refresh cannot be started from here until syncing goes false.
            IconButton(
                onClick = onRefresh,
                enabled = !syncing,
            ) {
                if (syncing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = null,
                    )
                }
            }
        }
        if (!showLive) {
            AnimatedVisibility(
                visible = searchOpen,
            ) {
                SearchField(
                    query = query,
                    onQuery = onSearch,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Pill-shaped playlist picker. It renders nothing at all when there are no playlists. The label
 * falls back to "Select playlist" when no playlist is active. Choosing an item closes the menu
 * first and then reports the playlist.
 */
@Composable
fun PlaylistDropdown(
    playlists: List<PlaylistEntity>,
    playlist: PlaylistEntity?,
    onSelect: (PlaylistEntity) -> Unit,
    modifier: Modifier,
) {
    if (playlists.isEmpty()) {
        return
    }
    // Menu open/closed state lives only in this composable; the caller never sees it.
    var expanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .focusHighlight(interactionSource, CircleShape)
                .clip(CircleShape)
                .background(AppColors.Surface)
                .clickable(interactionSource = interactionSource, indication = null) { expanded = true }
                .padding(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        ) {
            Text(
                modifier = Modifier.widthIn(max = 180.dp),
                text = playlist?.name ?: "Select playlist",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge,
            )
            Icon(
                imageVector = Icons.Rounded.ArrowDropDown,
                contentDescription = null,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            playlists.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item.name.orEmpty(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    onClick = {
                        expanded = false
                        onSelect(item)
                    },
                    trailingIcon = if (item == playlist) {
                        { Icon(Icons.Rounded.Check, contentDescription = null) }
                    } else {
                        null
                    },
                )
            }
        }
    }
}

/**
 * Right-hand pane on wide layouts. With a channel it shows logo, name, number, the current
 * programme with its progress and description, up to four upcoming titles, then Watch and favorite
 * buttons. With null it shows a prompt to highlight a channel. Programmes are used in the order
 * given and are never sorted here.
 */
@Composable
fun ChannelDetails(
    channel: ChannelWithNow?,
    programs: List<EpgProgram>,
    nowMillis: Long,
    onWatch: () -> Unit,
    onFavorite: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAccentColors.current
    val formatTime = rememberTimeFormatter()
    val shape = RoundedCornerShape(22.dp)
    Column(
        modifier = modifier
            .padding(12.dp)
            .clip(shape)
            .background(AppColors.Panel)
            .border(1.dp, AppColors.Border.copy(alpha = 0.5f), shape)
            .padding(20.dp),
    ) {
        if (channel != null) {
            // Read once so the favorite button's label and icon always agree for this composition.
            val favorite = channel.isFavorite
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ChannelLogo(channel.logo, channel.name, 64.dp)
                Spacer(
                    modifier = Modifier.width(14.dp),
                )
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = channel.name,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Pill("CH ${channel.number}")
                }
            }
            Spacer(
                modifier = Modifier.height(18.dp),
            )
            // Current means start <= now < stop, a half-open range: with start 100 and stop 200,
            // now 200 is no longer current, but now 100 is. If ranges overlap, the first match in
            // list order wins.
            val current = programs.firstOrNull { it.start <= nowMillis && nowMillis < it.stop }
            if (current != null) {
                Text(
                    text = "NOW",
                    color = colors.accent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = current.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "${formatTime(current.start)} \u2013 ${formatTime(current.stop)}",
                    color = AppColors.Secondary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(
                    modifier = Modifier.height(6.dp),
                )
                ProgramProgress(
                    current.start,
                    current.stop,
                    nowMillis,
                    Modifier.fillMaxWidth(),
                    4.dp,
                )
                val description = current.description
                // The description block, with its extra spacing, is added only when a description
                // exists, and it is capped at five lines.
                if (description != null) {
                    Spacer(
                        modifier = Modifier.height(8.dp),
                    )
                    Text(
                        text = description,
                        color = AppColors.Secondary,
                        maxLines = 5,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                Text(
                    text = "No guide data for this channel",
                    color = AppColors.Secondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Keeps the order of programs and does not sort it. A programme starting exactly at
            // nowMillis matches both filters, so it shows as NOW and also first in UP NEXT.
            val upNext = programs.filter { it.start >= nowMillis }.take(4)
            if (upNext.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
                Text(
                    text = "UP NEXT",
                    color = AppColors.Secondary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
                upNext.forEach { program ->
                    Row(
                        modifier = Modifier.padding(top = 6.dp),
                    ) {
                        Text(
                            modifier = Modifier.width(64.dp),
                            text = formatTime(program.start),
                            color = colors.accentMuted,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(
                            text = program.title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            // A weighted spacer in the Column pushes the two buttons to the bottom of the pane
            // whatever the programme content height.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            PrimaryButton(
                "Watch now",
                onWatch,
                Modifier.fillMaxWidth(),
                Icons.Rounded.PlayArrow,
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            SecondaryButton(
                if (favorite) {
                    "Remove favorite"
                } else {
                    "Add to favorites"
                },
                onFavorite,
                Modifier.fillMaxWidth(),
                if (favorite) {
                    Icons.Rounded.Favorite
                } else {
                    Icons.Rounded.FavoriteBorder
                },
            )
        } else {
            Text(
                text = "Select a channel",
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(
                modifier = Modifier.height(6.dp),
            )
            Text(
                text = "Highlight a channel to see what's on now and next.",
                color = AppColors.Secondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Screen entry point. It builds HomeViewModel through a factory that needs the application
 * instance, collects each view-model flow as state, and lays out header, filters, list and details
 * according to LocalWideLayout. Playback requests go out through onPlay with the channel id and
 * the category selected at that moment, so the caller can keep the same channel context; section
 * navigation goes out through onSection.
 */
@Composable
fun HomeScreen(
    onPlay: (Long, CategorySelection) -> Unit,
    onSection: (String) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // The application context is cast directly to the app's application class; the view model is
    // constructed from it.
    val app = context as NeroApp
    // The factory's initializer runs only when the view-model store has no HomeViewModel yet, so
    // recompositions and configuration changes reuse the same instance.
    val viewModel: HomeViewModel = viewModel(
        factory = viewModelFactory {
            initializer { HomeViewModel(app) }
        },
    )
    val playlists by viewModel.playlists.collectAsState()
    val activePlaylist by viewModel.activePlaylist.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val selectedCategory by viewModel.selectedCategory.collectAsState()
    val channels by viewModel.channels.collectAsState()
    val query by viewModel.query.collectAsState()
    val selectedChannel by viewModel.selectedChannel.collectAsState()
    val programs by viewModel.programs.collectAsState()
    val now by viewModel.now.collectAsState()
    val syncStatus by viewModel.syncStatus.collectAsState()
    // A TV gets the three panes side by side; a phone the chips above the list, with no details.
    val isTv = LocalWideLayout.current
    MainNavigation.NavSection("home", onSection) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // syncing is true only when a status exists and its running flag is true; a null
                // status counts as not syncing.
                GuideHeader(
                    showLive = isTv,
                    playlists = playlists,
                    playlist = activePlaylist,
                    query = query,
                    onSearch = viewModel::setQuery,
                    onSelectPlaylist = viewModel::selectPlaylist,
                    onRefresh = viewModel::refresh,
                    syncing = syncStatus?.running == true,
                )
                // With no playlist there is nothing to browse: the empty state leads to the
                // playlists screen instead.
                if (playlists.isEmpty()) {
                    EmptyState(
                        "No playlists yet",
                        "Link this device to the Lumora portal or add an M3U / Xtream Codes playlist to start watching.",
                        Modifier.weight(1f),
                    ) {
                        PrimaryButton("Add playlist", { onSection("playlists") })
                    }
                    // Returning from the Column lambda skips the chips, list and details entirely
                    // while no playlist exists; the header above is still shown.
                    return@Column
                }
                if (!isTv) {
                    CategoryChips(categories, selectedCategory, viewModel::selectCategory)
                }
                Row(
                    modifier = Modifier.weight(1f),
                ) {
                    if (isTv) {
                        CategoryRow(
                            categories = categories,
                            selected = selectedCategory,
                            onSelect = viewModel::selectCategory,
                            modifier = Modifier.width(220.dp),
                        )
                    }
                    ChannelList(
                        channels = channels,
                        selected = selectedCategory,
                        nowMillis = now,
                        selectedId = selectedChannel?.id,
                        onSelect = viewModel::selectChannel,
                        onPlay = { channel -> onPlay(channel.id, selectedCategory) },
                        onFavorite = viewModel::toggleFavorite,
                        modifier = Modifier.weight(1f),
                    )
                    if (isTv) {
                        ChannelDetails(
                            channel = selectedChannel,
                            programs = programs,
                            nowMillis = now,
                            onWatch = { selectedChannel?.let { channel -> onPlay(channel.id, selectedCategory) } },
                            onFavorite = { selectedChannel?.let(viewModel::toggleFavorite) },
                            modifier = Modifier.width(380.dp),
                        )
                    }
                }
            }
            // Placed after the Column inside the Box, so the status bar is drawn on top of the
            // guide content rather than taking space from it.
            OptionsSheet(
                syncStatus = syncStatus,
                onDismiss = viewModel::dismissSyncStatus,
            )
        }
    }
}

/**
 * Controlled text field: the query is owned by the caller, and every keystroke is passed up
 * through onQuery, so the shown text changes only when the caller feeds the new query back. The
 * clear button appears only while the query is non-empty and resets it to an empty string.
 * ImeAction.None means the keyboard offers no submit action; filtering relies on the live value.
 * Indicator lines are made transparent so only the rounded surface shows.
 */
@Composable
fun SearchField(
    query: String,
    onQuery: (String) -> Unit,
    modifier: Modifier,
) {
    TextField(
        value = query,
        onValueChange = onQuery,
        modifier = modifier.height(52.dp),
        placeholder = { Text("Search channels") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                IconButton(
                    onClick = { onQuery("") },
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null,
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = AppColors.Surface,
            unfocusedContainerColor = AppColors.Surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Status strip shown while syncStatus is non-null. It animates in and out with AnimatedVisibility.
 * During the exit animation the status is already null, so the text falls back to an empty string
 * instead of failing. The close button only calls onDismiss; the strip hides once the caller
 * clears the status.
 */
@Composable
fun OptionsSheet(
    syncStatus: SyncStatus?,
    onDismiss: () -> Unit,
) {
    AnimatedVisibility(
        visible = syncStatus != null,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = syncStatus?.message.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(
                onClick = onDismiss,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Builds the option list shared by CategoryChips and CategoryRow: All first with the given label,
 * Favorites second, then one option per category in input order, keyed by its categoryId. For
 * example, two categories give four options. An empty category list still gives the two fixed
 * entries. Duplicate category ids produce options with equal selections, which would then
 * highlight together.
 */
internal fun buildCategories(
    allLabel: String,
    categories: List<CategoryEntity>,
): List<CategoryOption> {
    return listOf(
        CategoryOption(CategorySelection.All, allLabel),
        CategoryOption(CategorySelection.Favorites, "\u2605 Favorites"),
    ) + categories.map { category ->
        CategoryOption(
            Category(category.categoryId),
            category.name,
        )
    }
}
