package app.livetv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playlist.ChannelEntity
import kotlinx.coroutines.delay

// Raises the pending flag for four seconds unless the skip flag was set; the skip flag is consumed.
suspend fun flagTimerJob(channelFlow: State<ChannelEntity?>, flagFlow: MutableState<Boolean>, pendingFlow: MutableState<Boolean>) {
    channelFlow.value ?: return

    // A set skip flag cancels only this run and is cleared, so the next call raises the pending
    // flag again.
    if (flagFlow.value) {
        flagFlow.value = false
        return
    }
    pendingFlow.value = true
    delay(4000L)
    pendingFlow.value = false
}

// Clears the flag after five seconds while it is set, the other flag is off and no step is pending.
suspend fun flagTimerJobStep(
    channelFlow: MutableState<Boolean>,
    flagFlow: MutableState<Boolean>,
    stepFlow: MutableState<Int?>
) {
    // The break makes this run at most once; the conditions are checked before the five-second
    // wait, not after it.
    while (channelFlow.value && !flagFlow.value && stepFlow.value == null) {
        delay(5000L)
        channelFlow.value = false
        break
    }
}
