package app.livetv.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** How often the player's clock ticks: the programme progress and the "on now" rows follow it. */
const val CLOCK_TICK_MS = 30_000L

/** The wall-clock time, now and then every [intervalMs]. */
fun ClockSource(intervalMs: Long): Flow<Long> = flow {
    while (true) {
        emit(System.currentTimeMillis())
        delay(intervalMs)
    }
}
