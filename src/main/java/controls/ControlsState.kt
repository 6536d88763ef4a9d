package controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Shared flag: while true, the playback screens keep their on-screen controls hidden. */
val controlsHidden: MutableState<Boolean> = mutableStateOf(false)
