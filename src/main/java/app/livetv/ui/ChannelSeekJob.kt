package app.livetv.ui

import androidx.compose.foundation.lazy.LazyListState
import app.playlist.ChannelWithNow
import kotlinx.coroutines.delay

// Scrolls the list so the target channel sits a few rows below the top, then runs the callback.
suspend fun channelSeekJob(channels: List<ChannelWithNow>, listState: LazyListState, targetId: Long?, callback: () -> Unit) {
    val index = channels.indexOfFirst { it.id == targetId }
    if (index < 0) return
    // Keeps three rows above the target; the first three channels clamp to 0, e.g. index 2 gives
    // 0.
    val scrollToIndex = index - 3
    listState.scrollToItem(scrollToIndex.coerceAtLeast(0))
    delay(50L)
    // Callback failures are swallowed.
    runCatching { callback() }
}
