package app.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livetv.ui.CLOCK_TICK_MS
import app.livetv.ui.ClockSource
import app.livetv.ui.TvGuideFlows
import app.playlist.CategoryEntity
import app.playlist3.Category
import app.playlist3.CategorySelection
import com.bralavo.app.NeroApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Length of the guide's time window. */
const val GUIDE_WINDOW_MS = 6 * 60 * 60_000L
internal const val HALF_HOUR_MS = 30 * 60_000L

/**
 * Start of the guide window around [now]: the half hour before the one now falls in, so the first
 * column shows what has just started.
 */
fun guideWindowStart(now: Long): Long = now - now % HALF_HOUR_MS - HALF_HOUR_MS

/**
 * The guide of the active playlist: its live categories, the chosen category (all channels at
 * first) and the window of programmes of the channels in it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GuideViewModel(app: NeroApp) : ViewModel() {
    private val container = app.container
    private val playlistId = container.settings.settings.map { it.activePlaylistId }.distinctUntilChanged()
    private val selection = MutableStateFlow<CategorySelection>(CategorySelection.All)

    val now: StateFlow<Long> = ClockSource(CLOCK_TICK_MS)
        .stateIn(viewModelScope, SharingStarted.Eagerly, System.currentTimeMillis())

    val filter: StateFlow<CategorySelection> = selection.asStateFlow()

    val categories: StateFlow<List<CategoryEntity>> = playlistId
        // Live categories are never marked adult, so the adult switch does not apply here.
        .flatMapLatest { id -> container.database.categoryDao.observe(id, "live", true) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The window's channels and programmes; null until the first one is read. */
    val window: StateFlow<GuideData?> = combine(
        playlistId,
        selection,
        // The window moves on by itself every half hour.
        now.map(::guideWindowStart).distinctUntilChanged(),
    ) { id, filter, start -> Triple(id, filter, start) }
        .flatMapLatest { (id, filter, start) -> guideData(id, filter, start) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val loading: StateFlow<Boolean> = window
        .map { it == null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    fun setFilter(filter: CategorySelection) {
        selection.value = filter
    }

    /**
     * The visible live channels of [filter] with the programmes that overlap the window from
     * [start], grouped by tvg id in start order.
     */
    private fun guideData(playlistId: Long, filter: CategorySelection, start: Long) = combine(
        TvGuideFlows.tvGuide(container.database.channelDao, playlistId, filter, null, start),
        container.database.epgProgramDao.observeGuide(
            playlistId,
            start,
            start + GUIDE_WINDOW_MS,
            (filter as? Category)?.id,
            filter == CategorySelection.Favorites,
        ),
    ) { channels, programmes ->
        GuideData(start, start + GUIDE_WINDOW_MS, channels, programmes.groupByTo(LinkedHashMap()) { it.channelTvgId })
    }
}
