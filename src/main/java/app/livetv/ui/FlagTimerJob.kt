package app.livetv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playlist.ChannelEntity
import kotlinx.coroutines.delay

// Raises the pending flag for four seconds unless the skip flag was set; the skip flag is consumed.
suspend fun flagTimerJob(channelState: State<ChannelEntity?>, skipBanner: MutableState<Boolean>, bannerVisible: MutableState<Boolean>) {
    channelState.value ?: return

    // A set skip flag cancels only this run and is cleared, so the next call raises the pending
    // flag again.
    if (skipBanner.value) {
        skipBanner.value = false
        return
    }
    bannerVisible.value = true
    delay(4000L)
    bannerVisible.value = false
}

// Clears the flag after five seconds while it is set, the other flag is off and no step is pending.
suspend fun flagTimerJobStep(
    controlsVisible: MutableState<Boolean>,
    listVisible: MutableState<Boolean>,
    trackSheet: MutableState<Int?>
) {
    // The break makes this run at most once; the conditions are checked before the five-second
    // wait, not after it.
    while (controlsVisible.value && !listVisible.value && trackSheet.value == null) {
        delay(5000L)
        controlsVisible.value = false
        break
    }
}
