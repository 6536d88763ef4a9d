/*
 * Sends one command to the owner's session, picked by caseIndex: 0 seeks by +1, 1 seeks by -1, 2
 * stops, and any other value pauses or resumes. Each call is wrapped in runCatching and its result
 * is dropped, so a thrown exception is discarded rather than rethrown.
 */
package app.radio.ui

import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    private val caseIndex: Int,
    private val owner: RadioViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                runCatching {
                    owner.session.seekRelative(1)
                }
            }
            1 -> {
                runCatching {
                    owner.session.seekRelative(-1)
                }
            }
            2 -> {
                runCatching {
                    owner.session.stopPlayback()
                }
            }
            else -> {
                runCatching {
                    owner.session.pauseOrResume()
                }
            }
        }
    }
}
