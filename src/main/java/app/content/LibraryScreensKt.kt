/*
 * Builds the Compose screens for browsing a movie or series library and for one title's details,
 * together with the cards, grids, labels and empty states they share. LibraryScreen collects state
 * flows and a paging flow from its view model and draws a category strip. It then shows an empty
 * state, a spinner or LibraryGrid, and the grid renders MediaCard items under an optional
 * ContinueWatchingRow header. MovieDetailsScreen and SeriesDetailsScreen each load one title
 * through a view model built from a saved state handle, derive display strings, and pass them into
 * MediaDetailsContent, which lays out the poster, text and action slots. Watch progress is matched
 * to episodes by a key built from playlist id and episode key, and that match drives both the
 * resume button and WatchProgressBar.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.playlist.EpisodeEntity
import app.playlist.MovieEntity
import app.playlist.WatchProgressEntity
import app.image.NetworkImage
import app.nav.MainNavigation.NavSection
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.focusHighlight
import com.bralavo.app.NeroApp
import java.util.Locale

/**
 * Library screen for one content type. Only the exact string "movie" selects movie wording and the
 * "movies" section id; any other value, such as "series" or "tv", gets the series ones. onOpen
 * receives the tapped item's id, onResume receives a continue-watching item, and onSection is
 * handed to the navigation section.
 */
@Composable
internal fun LibraryScreen(type: String, onOpen: (Long) -> Unit, onResume: (LibraryItem) -> Unit, onSection: (String) -> Unit) {
    val context = LocalContext.current.applicationContext
    // The application context is cast to the app's application class, which the view model factory
    // needs; the cast throws if the application is of another class.
    val app = context as NeroApp

    // Keying by type keeps separate movie and series view models in the same store, so each
    // section keeps its own filters and paging state. The factory runs only when no view model
    // exists yet under that key.
    val viewModel: LibraryViewModel = viewModel(
        key = "library-$type",
        factory = viewModelFactory { initializer { LibraryViewModel(app, type) } },
    )
    // Each flow is collected as Compose state, so any emission recomposes this screen.
    val largePosters by viewModel.largePosters.collectAsState()
    val continueWatching by viewModel.continueWatching.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val query by viewModel.query.collectAsState()
    val selectedCategory by viewModel.selectedCategory.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val favoritesOnly by viewModel.favoritesOnly.collectAsState()
    val itemCount by viewModel.itemCount.collectAsState()
    val hasPlaylist by viewModel.hasPlaylist.collectAsState()
    // The paged items are collected apart from the state flows; their itemCount and loadState
    // drive the spinner and grid branches below, separately from the view model's own itemCount.
    val pagingItems = viewModel.pagedItems.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()

    val isMovie = type == "movie"
    val allLabel = if (isMovie) "All movies" else "All series"
    val sectionTitle = if (isMovie) "Movies" else "Series"

    NavSection(if (isMovie) "movies" else "series", onSection) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                text = sectionTitle,
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.headlineSmall,
            )
            // Category strip: two fixed labels come first, then one label per category string.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
            ) {
                item {
                    // All is highlighted only when no category is chosen and the favorites filter
                    // is off; tapping it passes null to clear the category.
                    SelectableLabel(allLabel, selectedCategory == null && !favoritesOnly) { viewModel.selectCategory(null) }
                }
                item {
                    // Favorites is highlighted from favoritesOnly alone, whatever selectedCategory
                    // holds.
                    SelectableLabel("Favorites", favoritesOnly) { viewModel.showFavorites() }
                }
                // A category is highlighted by string equality with selectedCategory.
                items(categories) { category ->
                    SelectableLabel(category, selectedCategory == category) { viewModel.selectCategory(category) }
                }
            }
            // With no titles of this type in the playlist at all, the empty state says why,
            // loading first.
            if (itemCount == 0) {
                // The root locale keeps lowercasing independent of the device language, so
                // "Series" always becomes "series".
                val lowerTitle = sectionTitle.lowercase(Locale.ROOT)
                LibraryEmptyState(
                    headline = if (isLoading) "Loading $sectionTitle\u2026" else "No $lowerTitle yet",
                    message = when {
                        // Loading is checked first, so the missing-playlist text appears only
                        // after loading has finished.
                        isLoading -> "Your provider's catalogue is downloading. Large libraries take a minute."
                        !hasPlaylist -> "Add a playlist first."
                        else -> "This playlist doesn't include $lowerTitle, or they haven't loaded yet. " +
                            "Pull the latest from Live TV \u2192 Refresh."
                    },
                )
            } else if (isLoading && pagingItems.itemCount == 0) {
                // The view model reports titles, but the pager has no rows yet while loading, so a
                // full-screen spinner stands in for the grid.
                LoadingIndicator()
            } else {
                // The header lambda exists only when there is something to continue. A null header
                // makes LibraryGrid skip the full-width row, and switching between null and
                // non-null resets its scroll.
                val header: (@Composable () -> Unit)? = if (continueWatching.isEmpty()) {
                    null
                } else {
                    { ContinueWatchingRow(items = continueWatching, onItemClick = onResume) }
                }
                // The grid is given weight 1 so it fills the column below the title and category
                // strip and scrolls on its own. The empty message depends on whether the favorites
                // filter is on.
                LibraryGrid(
                    pagingItems = pagingItems,
                    wide = largePosters,
                    header = header,
                    query = query,
                    emptyMessage = if (favoritesOnly) {
                        "No favorites yet. Open a title and tap the heart."
                    } else {
                        "Nothing in this category."
                    },
                    onItemClick = { onOpen(it.id) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Details screen for one movie. onPlay receives the movie and a start position in milliseconds,
 * where 0 means starting from the beginning.
 */
@Composable
internal fun MovieDetailsScreen(onBack: () -> Unit, onPlay: (MovieEntity, Long) -> Unit) {
    val context = LocalContext.current.applicationContext
    val app = context as NeroApp

    // No key is passed, so the view model uses the default key within the current owner.
    // createSavedStateHandle builds the handle from that owner's creation extras.
    val viewModel: MovieDetailsViewModel = viewModel(
        factory = viewModelFactory { initializer { MovieDetailsViewModel(app, createSavedStateHandle()) } },
    )
    val movieState by viewModel.movie.collectAsState()
    val info by viewModel.info.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val progress by viewModel.progress.collectAsState()
    val isFavorite by viewModel.isFavorite.collectAsState()

    // refresh runs on every lifecycle resume, including the return from another screen, not only
    // on first composition.
    OnResumeEffect { viewModel.refresh() }

    // Copying the delegated state into a local lets the compiler smart-cast it to non-null after
    // the check.
    val movie = movieState
    // With no movie, a spinner shows while loading and a message shows once loading is done. The
    // early return skips all of the details layout.
    if (movie == null) {
        if (isLoading) {
            LoadingIndicator()
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = "This title is no longer available.")
            }
        }
        return
    }

    // The requester is attached to the first button, which reads Play or Resume. Requesting focus
    // whenever the movie id changes puts remote or keyboard focus there.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(movie.id) {
        // runCatching absorbs the exception requestFocus throws if the requester is not yet
        // attached to a focus node.
        runCatching { focusRequester.requestFocus() }
    }

    // Only offer resuming after the first minute and before the last 5 %
    val resumeProgress = progress?.takeIf { it.positionMs > 60_000L && it.positionMs < it.durationMs * 0.95 }
    // A worked case of the resume window above: a 6,000,000 ms title resumes for positions from
    // 60,001 ms up to 5,699,999 ms, and offers only Play at 5,700,000 ms or later.
    val details = info
    val title = movie.name
    val originalTitle = movie.name
    // The year prefers the first four characters of the detail release date, so "2019-05-01" gives
    // "2019", and falls back to the movie's stored year.
    val year = details?.releaseDate?.take(4) ?: movie.year?.toString()
    // A blank duration or "00:00:00" counts as unknown and is left out of the meta line.
    val duration = details?.duration?.takeUnless { it.isBlank() || it == "00:00:00" }
    // listOfNotNull drops the missing parts, so the meta line holds between zero and three items.
    val metaParts = listOfNotNull(year, duration, details?.genre)
    // A detail rating of 0.0 or below counts as absent, and the movie's stored rating is used
    // instead.
    val rating = details?.rating?.takeIf { it > 0.0 } ?: movie.rating
    // Each credit line appears only when its detail field is non-null.
    val credits = listOfNotNull(
        details?.director?.let { "Director: $it" },
        details?.cast?.let { "Cast: $it" },
    )

    MediaDetailsContent(
        title = title,
        name = originalTitle,
        coverUrl = movie.poster,
        onBack = onBack,
        metaParts = metaParts,
        rating = rating,
        plot = details?.plot,
        credits = credits,
        isLoading = isLoading,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Play sends the saved position when a resume point exists, and 0 otherwise.
            Button(
                onClick = { onPlay(movie, resumeProgress?.positionMs ?: 0L) },
                modifier = Modifier.focusRequester(focusRequester),
            ) {
                Text(text = if (resumeProgress != null) "Resume" else "Play")
            }
            // Start over appears only when there is a resume point, and it always starts at 0.
            if (resumeProgress != null) {
                Button(onClick = { onPlay(movie, 0L) }) {
                    Text(text = "Start over")
                }
            }
            // The label follows isFavorite, so it flips once the view model publishes the toggled
            // value.
            Button(onClick = { viewModel.toggleFavorite() }) {
                Text(text = if (isFavorite) "Remove from favorites" else "Add to favorites")
            }
        }
    }
}

/**
 * Details screen for one series. Season tabs and the episode list are derived from the episodes
 * loaded so far, and tapping an episode hands that entity to onPlayEpisode.
 */
@Composable
internal fun SeriesDetailsScreen(onBack: () -> Unit, onPlayEpisode: (EpisodeEntity) -> Unit) {
    val context = LocalContext.current.applicationContext
    val app = context as NeroApp

    val viewModel: SeriesDetailsViewModel = viewModel(
        factory = viewModelFactory { initializer { SeriesDetailsViewModel(app, createSavedStateHandle()) } },
    )
    val seriesState by viewModel.series.collectAsState()
    val episodes by viewModel.episodes.collectAsState()
    val progressList by viewModel.progress.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val episodesLoading by viewModel.episodesLoading.collectAsState()
    val episodesError by viewModel.episodesError.collectAsState()
    val selectedSeason by viewModel.selectedSeason.collectAsState()
    val isFavorite by viewModel.isFavorite.collectAsState()

    val series = seriesState
    // With no series, a spinner shows while loading and a message shows once loading is done; the
    // early return skips everything below.
    if (series == null) {
        if (isLoading) {
            LoadingIndicator()
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = "This series is no longer available.")
            }
        }
        return
    }

    // Seasons come from the loaded episodes, deduplicated and in ascending order. For example,
    // episodes in seasons 2, 1 and 2 give [1, 2].
    val seasons = episodes.map { it.season }.distinct().sorted()
    // A selected season missing from the loaded episodes is ignored, and the lowest season is used
    // instead. With no episodes, season is null and the episode list below stays empty.
    val season = selectedSeason?.takeIf { it in seasons } ?: seasons.firstOrNull()
    // Progress is indexed by key for per-episode lookup; if two entries share a key, associateBy
    // keeps the last one.
    val progressByKey = progressList.associateBy { it.key }
    // The most recently updated progress picks the resume episode. Its key must match the
    // "episode:playlistId:episodeKey" form playback saves under. With no match, or no progress,
    // the first episode is used.
    val latestProgress = progressList.maxByOrNull { it.updatedAt }
    val resumeEpisode = if (latestProgress != null) {
        episodes.firstOrNull { "episode:${it.playlistId}:${it.episodeKey}" == latestProgress.key }
            ?: episodes.firstOrNull()
    } else {
        episodes.firstOrNull()
    }

    val year = series.year?.toString()
    // The season count is pluralised, so 1 gives "1 season" and 3 gives "3 seasons". Zero seasons
    // adds no label.
    val seasonsLabel = seasons.size.takeIf { it > 0 }?.let { "$it season" + if (it > 1) "s" else "" }
    val metaParts = listOfNotNull(year, seasonsLabel, series.genre)
    // A cast line appears only when actors is non-null.
    val credits = series.actors?.let { listOf("Cast: $it") } ?: emptyList()

    MediaDetailsContent(
        title = series.name,
        name = series.name,
        coverUrl = series.cover,
        onBack = onBack,
        metaParts = metaParts,
        rating = series.rating,
        plot = series.plot,
        credits = credits,
        isLoading = isLoading,
        actions = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The play button is hidden only when there are no episodes at all.
                if (resumeEpisode != null) {
                    // started is true when any progress entry exists for the resume episode. Only
                    // then does the label name it, as in "Resume S2 E5"; otherwise it reads
                    // "Play".
                    val started = progressList.any {
                        it.key == "episode:${resumeEpisode.playlistId}:${resumeEpisode.episodeKey}"
                    }
                    Button(onClick = { onPlayEpisode(resumeEpisode) }) {
                        Text(
                            text = if (started) {
                                "Resume S${resumeEpisode.season} E${resumeEpisode.episodeNum}"
                            } else {
                                "Play"
                            },
                        )
                    }
                }
                Button(onClick = { viewModel.toggleFavorite() }) {
                    Text(text = if (isFavorite) "Remove from favorites" else "Add to favorites")
                }
            }
        },
    ) {
        // The content slot sits below the actions and holds the season tabs, the loading or error
        // line, and the episodes of the resolved season.
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The season labels sit in a plain Row, which does not scroll.
                seasons.forEach { number ->
                    SelectableLabel("Season $number", number == season) { viewModel.selectSeason(number) }
                }
            }
            // While episodes load, a spinner replaces the error text, and the error appears only
            // once loading stops. Episodes that are already loaded still render below in both
            // cases.
            if (episodesLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(12.dp))
            } else {
                episodesError?.let { message ->
                    Text(text = message, modifier = Modifier.padding(12.dp), color = AppColors.textMuted)
                }
            }
            // Only episodes of the resolved season are listed. Each one looks up its progress
            // under the same key format that the resume logic matches.
            episodes.filter { it.season == season }.forEach { episode ->
                EpisodeItem(
                    episode = episode,
                    progress = progressByKey["episode:${episode.playlistId}:${episode.episodeKey}"],
                    onClick = { onPlayEpisode(episode) },
                )
            }
        }
    }
}

/**
 * Titled horizontal strip of in-progress items, passed to LibraryGrid as its full-width header.
 */
@Composable
internal fun ContinueWatchingRow(items: List<LibraryItem>, onItemClick: (LibraryItem) -> Unit) {
    val theme = AppTheme.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 6.dp),
    ) {
        Text(
            text = "Continue watching",
            modifier = Modifier.padding(start = 2.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cards here have a fixed 120 dp width, unlike grid cards, which fill their cell.
            items(items = items) { item ->
                MediaCard(item = item, width = 120.dp, onClick = { onItemClick(item) })
            }
        }
    }
}

/**
 * Centred spinner in the theme's primary colour, filling all the space it is given.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppTheme.current.primary)
    }
}

/**
 * Centred headline over a muted message, filling the space below the category strip.
 */
@Composable
internal fun LibraryEmptyState(headline: String, message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = headline, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = AppColors.textMuted,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Static block with the same 2:3 ratio, 12 dp corners and placeholder colour as MediaCard's
 * poster, so placeholders and loaded cards line up in the grid.
 */
@Composable
internal fun ShimmerPlaceholder() = Box(
    modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(2f / 3f)
        .clip(RoundedCornerShape(12.dp))
        .background(AppColors.placeholder),
)

/**
 * A null width fills the parent, as in grid cells, while a given width fixes the card, as in the
 * continue-watching row.
 */
@Composable
internal fun MediaCard(
    item: LibraryItem,
    width: Dp? = null,
    onClick: () -> Unit,
) {
    // One interaction source feeds both focusHighlight and clickable, so the highlight sees the
    // same interactions that clickable emits. The default indication is switched off.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = (if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .focusHighlight(interactionSource, shape, 1.05f)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .clip(shape)
                .background(AppColors.placeholder),
        ) {
            // The poster, or the title text when there is no poster, fills the whole 2:3 box, and
            // the rating badge is drawn on top of it.
            PosterTitleSection(item.image, item.title, Modifier.fillMaxSize())
            val rating = item.rating
            // The badge appears only for a non-null rating and sits in the top-end corner on a
            // translucent black pill.
            if (rating != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.Black.copy(alpha = 0.65f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(11.dp),
                        tint = AppTheme.current.accent,
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // The format uses the default locale, so 7.46 shows as "7.5", or "7,5" where a
                    // comma is the decimal mark.
                    Text(
                        text = "%.1f".format(rating),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = item.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge,
        )
        // The year is left out when the title already contains it
        val year = item.year?.takeUnless { item.title.contains(it.toString()) }
        // This is a plain substring test, so a title such as "Heat (1995)" with year 1995 shows no
        // separate year line.
        if (year != null) {
            Text(
                text = year.toString(),
                color = AppColors.textMuted,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Two-pane layout: on the left, a poster 22 % of the available width; on the right, a scrolling
 * text column. title is the heading, and name is the text shown when the poster is missing.
 * actions renders before content, and both come last in the scrolling column. The movie screen
 * passes its buttons as content, while the series screen fills both slots.
 */
@Composable
internal fun MediaDetailsContent(
    title: String,
    name: String,
    coverUrl: String?,
    onBack: () -> Unit,
    metaParts: List<String>,
    rating: Double?,
    plot: String?,
    credits: List<String>,
    isLoading: Boolean,
    actions: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val theme = AppTheme.current
    // BoxWithConstraints exposes maxWidth, which sizes the poster. For example, a 1280 dp wide
    // screen gives a poster 281.6 dp wide and about 422 dp tall at 2:3.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Row(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Box(
                modifier = Modifier
                    .width(this@BoxWithConstraints.maxWidth * 0.22f)
                    .aspectRatio(2f / 3f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.placeholder),
            ) {
                PosterTitleSection(coverUrl, name, Modifier.fillMaxSize())
            }
            Spacer(modifier = Modifier.width(24.dp))
            // Weight 1 gives the text column all the width left after the poster and spacer.
            // verticalScroll lets long plots and episode lists scroll together in it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Text(text = title, style = MaterialTheme.typography.headlineMedium)
                if (metaParts.isNotEmpty()) {
                    Text(
                        text = metaParts.joinToString(" • "),
                        color = AppColors.textMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                if (rating != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = theme.accent,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = "%.1f".format(rating), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                if (plot != null) {
                    Text(
                        text = plot,
                        modifier = Modifier.padding(top = 12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                credits.forEach { line ->
                    Text(text = line, color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall)
                }
                // The spinner appears under the details already shown while more data loads,
                // rather than replacing them.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(top = 12.dp),
                        color = theme.primary,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                actions?.invoke()
                content()
            }
        }
    }
}

/**
 * Episode row: a 16:9 still with a play icon and optional progress bar, then the number, title,
 * minutes and plot. The whole row is one click target.
 */
@Composable
internal fun EpisodeItem(episode: EpisodeEntity, progress: WatchProgressEntity?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .focusHighlight(interactionSource, shape, 1.01f)
            .clip(shape)
            .background(AppColors.card)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.placeholder),
        ) {
            // When the still is missing, the episode number, as in "E3", stands in as the fallback
            // text.
            PosterTitleSection(episode.image, "E${episode.episodeNum}", Modifier.fillMaxSize())
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(34.dp),
                tint = Color.White,
            )
            // The bar appears only when progress was saved for this episode.
            if (progress != null) {
                WatchProgressBar(progress, Modifier.align(Alignment.BottomStart))
            }
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Episode ${episode.episodeNum}",
                color = AppTheme.current.accent,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = episode.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // Seconds are shown as whole minutes, rounded down, so 2,700 gives "45 min" and 59
            // gives "0 min". A null or zero duration is hidden.
            episode.durationSecs?.takeIf { it > 0 }?.let { duration ->
                Text(
                    text = "${duration / 60} min",
                    color = AppColors.textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            episode.plot?.let { overview ->
                Text(
                    text = overview,
                    color = AppColors.textMuted,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Draws a poster image or, failing that, the title text centred in the same area. The caller's
 * modifier sets the size in both cases.
 */
@Composable
internal fun PosterTitleSection(
    posterUrl: String?,
    title: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Shown when there is no poster or it fails to load
    val fallback: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.Center) {
            Text(
                text = title,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
    // A null or blank URL skips the network load entirely. Otherwise the first lambda draws a
    // placeholder-coloured box and the second reuses the title fallback.
    if (!posterUrl.isNullOrBlank()) {
        NetworkImage(
            posterUrl,
            modifier,
            { Box(modifier = Modifier.fillMaxSize().background(AppColors.placeholder)) },
            { fallback() },
            contentScale,
        )
    } else {
        // The caller's modifier goes on this wrapper so the fallback takes the same size as the
        // image would.
        Box(modifier = modifier) {
            fallback()
        }
    }
}

/**
 * Calls onResume on each ON_RESUME event of the current lifecycle owner. Adding an observer to an
 * owner that is already resumed delivers ON_RESUME at once, so it also fires on first composition.
 * Keying on the owner means a new owner removes the old observer before adding a new one.
 */
@Composable
internal fun OnResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from outliving this composable.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Paged poster grid with an optional full-width header row. It chooses between shimmer
 * placeholders, a no-results line, the empty message and the real items from the pager's count and
 * refresh state.
 */
@Composable
internal fun LibraryGrid(
    pagingItems: LazyPagingItems<LibraryItem>,
    wide: Boolean,
    header: (@Composable () -> Unit)?,
    query: String,
    emptyMessage: String,
    onItemClick: (LibraryItem) -> Unit,
    modifier: Modifier,
) {
    val gridState = rememberLazyGridState()
    // Scroll resets to the top whenever the list switches between empty and non-empty, for example
    // after a new category or search.
    LaunchedEffect(pagingItems.itemCount == 0) {
        gridState.scrollToItem(0)
    }
    // Scroll also resets when the header appears or disappears, since that shifts every item index
    // by one.
    LaunchedEffect(header != null) {
        gridState.scrollToItem(0)
    }
    val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
    // Adaptive columns fit as many cells as the minimum width allows, counting the 12 dp gaps. For
    // example, 1,000 dp of row width fits 8 columns at 108 dp and 6 at 150 dp.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(if (wide) 150.dp else 108.dp),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (header != null) {
            // maxLineSpan makes the header span the whole row whatever the column count.
            item(span = { GridItemSpan(maxLineSpan) }) { header() }
        }
        // Branch order matters. A first load with no rows shows 12 shimmer cards, and only after
        // that comes the search message, then the empty message. The empty message also needs the
        // refresh to have finished without error; otherwise the zero-row item branch draws
        // nothing.
        if (isRefreshing && pagingItems.itemCount == 0) {
            items(12) { ShimmerPlaceholder() }
        } else if (pagingItems.itemCount == 0 && query.isNotBlank()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(text = "No results for \"$query\"", color = AppColors.textMuted)
            }
        } else if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh is LoadState.NotLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(text = emptyMessage, color = AppColors.textMuted)
            }
        } else {
            // Reading pagingItems[index] tells the pager which rows are needed, which triggers
            // further page loads. A null entry is a row not loaded yet and gets a placeholder.
            items(pagingItems.itemCount) { index ->
                val item = pagingItems[index]
                if (item == null) {
                    ShimmerPlaceholder()
                } else {
                    MediaCard(item = item, onClick = { onItemClick(item) })
                }
            }
        }
    }
}

/**
 * Thin rounded track with an accent-brush fill showing how far playback got.
 */
@Composable
internal fun WatchProgressBar(progress: WatchProgressEntity, modifier: Modifier = Modifier) {
    val theme = AppTheme.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.15f)),
    ) {
        // The fill is position over duration clamped to the range 0 to 1, so 30 minutes of 120
        // gives a quarter-width bar, and a position past the duration still caps at full width.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth((progress.positionMs.toFloat() / progress.durationMs).coerceIn(0f, 1f))
                .background(theme.accentBrush),
        )
    }
}

/**
 * Pill-shaped toggle label. When selected it has an accent-brush fill and white text; otherwise a
 * placeholder fill and muted text.
 */
@Composable
internal fun SelectableLabel(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val theme = AppTheme.current
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order sets the look. The highlight and clip come before the background, and
    // clickable comes before the inner padding, so the padding lies inside the pill and a tap
    // anywhere on it counts.
    Text(
        text = label,
        modifier = Modifier
            .focusHighlight(interactionSource, CircleShape)
            .clip(CircleShape)
            .then(
                if (selected) Modifier.background(theme.accentBrush)
                else Modifier.background(AppColors.placeholder),
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        color = if (selected) Color.White else AppColors.textMuted,
        style = MaterialTheme.typography.labelLarge,
    )
}
