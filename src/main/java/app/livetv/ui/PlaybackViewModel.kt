/*
 * Holds the state of a live TV playback screen and drives one StreamPlayer. The channel id read
 * from saved state feeds channelFlow, and combining that channel with a ticking clock yields both
 * the programme window and the guide list, each restarted through transformLatest whenever an
 * input changes. selectChannel and switchChannel are the entry points for changing channel, while
 * loadChannel resets and starts the player and records the choice. Properties and init blocks run
 * in declaration order, so the player exists before the radio check and every flow exists before
 * the channel list is collected.
 */
package app.livetv.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.PlaybackState
import app.player.StreamPlayer
import app.playlist.ChannelEntity
import app.playlist.ChannelWithNow
import app.playlist.EpgProgram
import app.playlist3.Category
import app.playlist3.CategorySelection
import di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PlaybackViewModel(
    val container: AppContainer,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Initial values from SavedStateHandle
    val category: CategorySelection = when (val raw = savedStateHandle.get<String>("filter")) {
        // A missing, "all" or unrecognised filter falls back to All; "cat:News" becomes
        // Category("News").
        null, "all" -> CategorySelection.All
        "fav" -> CategorySelection.Favorites
        else -> if (raw.startsWith("cat:")) Category(raw.substringAfter("cat:")) else CategorySelection.All
    }
    /**
     * Falls back to 0 when no id was saved, and channelFlow then observes id 0.
     */
    val channelId: MutableStateFlow<Long> = MutableStateFlow(savedStateHandle.get<Long>("channelId") ?: 0L)

    // Player controller single-class
    val playerController: StreamPlayer = StreamPlayer(container.app)

    init {
        // Ends the radio if a station is loaded, so the two players don't play at once.
        val radio = container.radioSession
        // A null radio state means nothing is loaded, so no stop is launched.
        if (radio.state.value != null) {
            viewModelScope.launch { radio.stopPlayback() }
        }
    }

    // Explicit stateFlow delegation
    val stateFlow: StateFlow<PlaybackState> = playerController.state

    // Clock StateFlow
    val clockFlow: StateFlow<Long> = ClockSource(CLOCK_TICK_MS)
        .stateIn(viewModelScope, SharingStarted.Eagerly, System.currentTimeMillis())

    // Channel StateFlow: the channel with the current channelId
    val channelFlow: StateFlow<ChannelEntity?> = channelId
        .transformLatest { id -> fetchChannelsFlow(this@PlaybackViewModel, this, id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Programme StateFlow: combine(channelFlow, clockFlow) -> programs around the clock time
    val programs: StateFlow<List<EpgProgram>> = combine(channelFlow.filterNotNull(), clockFlow) { channel, time -> channel to time }
        .transformLatest { pair -> fetchEpgFlow(this@PlaybackViewModel, this, pair) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // EPG StateFlow: combine(channelFlow, clockFlow) -> tvGuide
    val guideChannels: StateFlow<List<ChannelWithNow>> = combine(channelFlow.filterNotNull().map { it.playlistId }, clockFlow) { playlistId, time -> playlistId to time }
        .transformLatest { pair -> fetchTvGuideFlow(this@PlaybackViewModel, this, pair) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Channel ids in the order that switchChannel steps through; while it is empty, switching does
     * nothing.
     */
    var channels: List<Long> = emptyList()

    init {
        viewModelScope.launch {
            // The channel list is collected in viewModelScope, so collection ends when the
            // ViewModel is cleared.
            collectChannelList(this@PlaybackViewModel)
        }
    }

    // loadChannel(channel)
    suspend fun loadChannel(channel: ChannelEntity) {
        val ctrl = playerController
        // Queued handler work is cleared before the channel and retry state change, so it cannot
        // act on the new settings.
        ctrl.handler.removeCallbacksAndMessages(null)
        ctrl.channel = channel
        ctrl.retryAttempt = 0
        // The match ignores case and position, so a URL whose path ends in LIVE.M3U8 sets useHls
        // to true.
        ctrl.useHls = channel.streamUrl.contains(".m3u8", ignoreCase = true)
        ctrl.loadStream()
        // The id is saved only after loadStream has been called.
        container.settings.setLastChannelId(channel.id)
        container.playlistRepository.loadShortEpg(channel)
    }

    override fun onCleared() {
        val ctrl = playerController
        // Queued handler work is dropped before the player is released.
        ctrl.handler.removeCallbacksAndMessages(null)
        ctrl.player.release()
    }

    // selectChannel(channelId)
    fun selectChannel(channelId: Long) {
        // Reselecting the current channel is ignored unless the player reports an error, in which
        // case it acts as a retry.
        if (channelId == this.channelId.value && stateFlow.value.error == null) return
        viewModelScope.launch {
            ClockSeekJob(this@PlaybackViewModel, channelId)
        }
    }

    // switchChannel(direction)
    fun switchChannel(direction: Int) {
        if (channels.isEmpty()) return
        val index = channels.indexOf(channelId.value)
        val currentIdx = if (index < 0) null else index
        // mod keeps the index non-negative, so it wraps at both ends. With [10, 20, 30], direction
        // +1 on 30 gives (2+1) mod 3 = 0, which is 10, and direction -1 on 10 gives 30. An id
        // missing from the list counts as index 0.
        val idx = ((currentIdx ?: 0) + direction).mod(channels.size)
        val nextId = channels[idx]
        selectChannel(nextId)
    }
}
