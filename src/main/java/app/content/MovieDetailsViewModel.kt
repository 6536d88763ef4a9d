package app.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.MovieEntity
import app.playlist.WatchProgressEntity
import app.xtream.XtreamMovieInfo
import com.bralavo.app.NeroApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of one movie's details screen, for the movie whose row id is the "id" entry of
 * [savedStateHandle]: the stored row, the details the Xtream server gives on demand, the saved
 * position and whether it is a favourite.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class MovieDetailsViewModel(app: NeroApp, savedStateHandle: SavedStateHandle) : ViewModel() {
    private val repository = app.container.contentRepository

    // A missing id falls back to 0, which matches no row.
    private val id: Long = savedStateHandle.get<Long>("id") ?: 0L

    val movie = MutableStateFlow<MovieEntity?>(null)
    val info = MutableStateFlow<XtreamMovieInfo?>(null)
    val isLoading = MutableStateFlow(true)
    val progress = MutableStateFlow<WatchProgressEntity?>(null)

    val isFavorite: StateFlow<Boolean> = movie
        .flatMapLatest { m -> if (m == null) flowOf(false) else repository.observeFavorite(m.playlistId, "movie", m.streamKey) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        viewModelScope.launch {
            val row = repository.movieDao.getMovieById(id)
            movie.value = row
            if (row != null) {
                progress.value = repository.historyDao.getProgress(progressKey(row))
                // Null when the playlist is no Xtream account or the server fails: the stored
                // row is shown alone.
                info.value = repository.loadMovieInfo(row)
            }
            isLoading.value = false
        }
    }

    /** Reads the row and the saved position again, as they change while playing elsewhere. */
    fun refresh() {
        viewModelScope.launch {
            val row = repository.movieDao.getMovieById(id) ?: return@launch
            movie.value = row
            progress.value = repository.historyDao.getProgress(progressKey(row))
        }
    }

    fun toggleFavorite() {
        val row = movie.value ?: return
        viewModelScope.launch { repository.toggleFavorite(row.playlistId, "movie", row.streamKey) }
    }

    /** The key playback saves a movie's position under. */
    private fun progressKey(row: MovieEntity) = "movie:${row.playlistId}:${row.streamKey}"
}
