package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.ChannelEntity
import app.playlist3.PlaylistLoader
import app.playlist3.SearchResults
import com.bralavo.app.NeroApp
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Searches the active playlist's live channels, radio stations, movies and series as the query is
 * typed; a station found can be played from here.
 */
@OptIn(FlowPreview::class)
class SearchViewModel(app: NeroApp) : ViewModel() {
    private val container = app.container
    val repository = container.contentRepository
    private val session = container.radioSession

    val query = MutableStateFlow("")
    private val loading = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = loading.asStateFlow()
    private val found = MutableStateFlow(SearchResults("", 1))
    val results: StateFlow<SearchResults> = found.asStateFlow()

    init {
        viewModelScope.launch {
            // A search starts once typing pauses, and only when the trimmed query changed.
            query.debounce(DEBOUNCE_MS).map { it.trim() }.distinctUntilChanged().collect { search(it) }
        }
    }

    fun setQuery(value: String) {
        query.value = value
    }

    /** Plays [station], queueing the stations found with it. */
    fun play(station: ChannelEntity): Job = viewModelScope.launch {
        val stations = results.value.radio.filterIsInstance<ChannelEntity>()
        val index = stations.indexOfFirst { it.id == station.id }
        runCatching { session.buildMediaItems(stations, if (index < 0) 0 else index) }
    }

    private suspend fun search(query: String) {
        // Loading is shown only when the trimmed query has at least 2 characters.
        loading.value = query.trim().length >= 2
        val settings = container.settings.settings.first()
        // Any failure here is caught, and the results fall back to empty ones for the query.
        val result = runCatching {
            coroutineScope {
                PlaylistLoader(query, repository, settings.activePlaylistId, settings.showAdult).load(this) as SearchResults
            }
        }
        found.value = result.getOrDefault(SearchResults(query, 0))
        loading.value = false
    }

    private companion object {
        const val DEBOUNCE_MS = 300L
    }
}
