/*
 * Handles one press. It launches a start task in the given scope, suspends until the request
 * reports release, and then launches a state update with that result. Both tasks share the same
 * state and provider.
 */
package app.navigation

import app.background.PressStartTask
import app.background.StateUpdate
import app.gestures.CacheRequest
import app.interaction.Provider
import app.position.Position
import app.compose.applier.MutableBoolState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PairLaunchCoroutine(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: MutableBoolState,
    @JvmField val dispatcher: Provider
) : suspend (CacheRequest, Position) -> Unit {

    // Starts the press in the background, waits for release, then reports the outcome.
    override suspend fun invoke(request: CacheRequest, position: Position) {
        scope.launch(block = PressStartTask(state, position, dispatcher, null, 1))
        val released = request.awaitRelease()
        // Launched only after awaitRelease returns, so this launch always comes after the start
        // launch. invoke itself returns without waiting for either task.
        scope.launch(block = StateUpdate(state, released, dispatcher, null))
    }
}
