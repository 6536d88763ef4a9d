package app.content

import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.playlist.CategoryEntity
import app.playlist.MovieEntity
import app.playlist.SeriesEntity
import app.playlist.WatchProgressEntity
import app.playlist3.Category
import app.playlist3.CategorySelection
import com.bralavo.app.NeroApp
import di.AppContainer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/** What the library screens show in a grid: a movie or a series, and a continue-watching entry. */
typealias LibraryItem = PosterItem

/**
 * State of the movies ([type] "movie") or series library of the active playlist: its categories,
 * the paged grid of the chosen category or of the favourites, and the continue-watching row.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LibraryViewModel(app: NeroApp, type: String) : ViewModel() {
    val dependencies: AppContainer = app.container
    val profileId: String = type

    private val settings = dependencies.settings.settings
    private val playlistId: Flow<Long> = settings.map { it.activePlaylistId }.distinctUntilChanged()
    private val showAdult: Flow<Boolean> = settings.map { it.showAdult }.distinctUntilChanged()
    private val filter = MutableStateFlow<CategorySelection>(CategorySelection.All)

    private val categoryRows: StateFlow<List<CategoryEntity>> = combine(playlistId, showAdult) { id, adult -> id to adult }
        .transformLatest<Pair<Long, Boolean>, Any?> { ContentQueryLambda(this@LibraryViewModel, 0)(this, it) }
        .map { @Suppress("UNCHECKED_CAST") (it as List<CategoryEntity>) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val categories: StateFlow<List<String>> = categoryRows.map { rows -> rows.map { it.name } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The chosen category's name; null for all titles and for the favourites. */
    val selectedCategory: StateFlow<String?> = combine(filter, categoryRows) { selection, rows ->
        (selection as? Category)?.let { category -> rows.firstOrNull { it.categoryId == category.id }?.name }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val favoritesOnly: StateFlow<Boolean> = filter.map { it == CategorySelection.Favorites }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** How many titles of this type the playlist holds; null until counted. */
    val itemCount: StateFlow<Int?> = playlistId
        .transformLatest<Long, Any?> { ContentQueryLambda(this@LibraryViewModel, 1)(this, it) }
        .map { it as Int? }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Whether the active playlist exists, so the empty library can ask for one. */
    val hasPlaylist: StateFlow<Boolean> = combine(playlistId, dependencies.playlistRepository.playlists) { id, playlists ->
        playlists.any { it.id == id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    val pagedItems: Flow<PagingData<LibraryItem>> = combine(playlistId, filter, showAdult) { id, selection, adult ->
        Triple(id, selection, adult)
    }
        .transformLatest<Triple<Long, CategorySelection, Boolean>, Any?> { ContentQueryLambda(this@LibraryViewModel, 2)(this, it) }
        .map { page ->
            @Suppress("UNCHECKED_CAST")
            (page as PagingData<Any>).map { row ->
                when (row) {
                    is MovieEntity -> PosterItem(row.id, row.name, row.poster, row.rating, row.year)
                    else -> (row as SeriesEntity).let { PosterItem(it.id, it.name, it.cover, it.rating, it.year) }
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Titles left part-way, newest first. A movie opens by its row id, an episode by its own row
     * id; entries whose row is gone since (a resync) are left out.
     */
    val continueWatching: StateFlow<List<LibraryItem>> = playlistId
        .transformLatest<Long, Any?> { ContentQueryLambda(this@LibraryViewModel, 3)(this, it) }
        .map { rows ->
            @Suppress("UNCHECKED_CAST")
            (rows as List<WatchProgressEntity>).mapNotNull { toItem(it) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Text a search would filter the grid by; the library screens have no search field. */
    val query: StateFlow<String> = MutableStateFlow("")

    val isLoading: StateFlow<Boolean> = combine(playlistId, dependencies.playlistRepository.status) { id, status ->
        status != null && status.running && status.playlistId == id
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** Bigger posters on a television or a wide window, as the section scaffold's wide layout. */
    val largePosters: StateFlow<Boolean> = MutableStateFlow(
        app.resources.configuration.let { config ->
            config.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION || config.screenWidthDp >= 840
        },
    )

    /** Shows the category named [name], or every title for null. */
    fun selectCategory(name: String?) {
        val row = name?.let { categoryRows.value.firstOrNull { it.name == name } }
        filter.value = if (row != null) Category(row.categoryId) else CategorySelection.All
    }

    fun showFavorites() {
        filter.value = CategorySelection.Favorites
    }

    private suspend fun toItem(progress: WatchProgressEntity): LibraryItem? {
        val repository = dependencies.contentRepository
        // Keys are "movie:{playlistId}:{streamKey}" and "episode:{playlistId}:{episodeKey}".
        val itemKey = progress.key.split(':', limit = 3).getOrNull(2) ?: return null
        val id = if (progress.kind == "movie") {
            repository.movieDao.getByKey(progress.playlistId, itemKey)?.id
        } else {
            repository.episodeDao.getByKey(progress.playlistId, itemKey)?.id
        } ?: return null
        return PosterItem(id, progress.title, progress.image, null, null)
    }
}
