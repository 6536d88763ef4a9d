package app.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.EpisodeEntity
import app.playlist.SeriesEntity
import app.playlist.WatchProgressEntity
import com.bralavo.app.NeroApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of one series' details screen, for the series whose row id is the "id" entry of
 * [savedStateHandle]: the row, its episodes (fetched from the Xtream server on entry and stored),
 * their saved positions, the chosen season and whether the series is a favourite.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class SeriesDetailsViewModel(app: NeroApp, savedStateHandle: SavedStateHandle) : ViewModel() {
    private val repository = app.container.contentRepository

    // A missing id falls back to 0, which matches no row.
    private val id: Long = savedStateHandle.get<Long>("id") ?: 0L

    val series = MutableStateFlow<SeriesEntity?>(null)
    val isLoading = MutableStateFlow(true)
    val episodesLoading = MutableStateFlow(false)
    val selectedSeason = MutableStateFlow<Int?>(null)

    /** Why the episodes could not be loaded from the server, or null. */
    val episodesError = MutableStateFlow<String?>(null)

    val episodes: StateFlow<List<EpisodeEntity>> = series
        .flatMapLatest { s -> if (s == null) flowOf(emptyList()) else repository.episodeDao.observeEpisodes(s.playlistId, s.seriesKey) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Saved positions of this series' episodes, under the keys playback saves them by. */
    val progress: StateFlow<List<WatchProgressEntity>> = series
        .flatMapLatest { s -> if (s == null) flowOf(emptyList()) else repository.historyDao.observeForKind(s.playlistId, "episode") }
        .combine(episodes) { saved, list ->
            val keys = list.mapTo(HashSet()) { "episode:${it.playlistId}:${it.episodeKey}" }
            saved.filter { it.key in keys }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val isFavorite: StateFlow<Boolean> = series
        .flatMapLatest { s -> if (s == null) flowOf(false) else repository.observeFavorite(s.playlistId, "series", s.seriesKey) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        viewModelScope.launch {
            val row = repository.seriesDao.get(id)
            series.value = row
            isLoading.value = false
            if (row != null) {
                episodesLoading.value = true
                episodesError.value = repository.loadSeriesEpisodes(row)
                // The plot, cast and genre the server gave are stored on the row.
                series.value = repository.seriesDao.get(id) ?: row
                episodesLoading.value = false
            }
        }
    }

    fun selectSeason(season: Int) {
        selectedSeason.value = season
    }

    fun toggleFavorite() {
        val row = series.value ?: return
        viewModelScope.launch { repository.toggleFavorite(row.playlistId, "series", row.seriesKey) }
    }
}
