/*
 * Runs one suspending task chosen by an integer case index, casting the untyped target and
 * argument fields to whatever that case expects. A caller must pair the index with matching target
 * and argument objects, because a mismatch only fails with ClassCastException inside invoke. The
 * cases include navigation after a login check, polling loops that stop with the supplied scope,
 * blink and cleanup routines whose finally blocks run on cancellation, DataStore preference edits,
 * and interaction emission. Most branches return Unit, while cases 3, 6, 7, 15 and 19 return what
 * their delegated call yields, and any index outside 0 to 28 falls to the else branch.
 */
package app.navigation2

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import app.data.MappedFlow
import app.data.StateCollector
import app.db.ChannelDaoImpl
import app.db.ChannelEntity
import app.db.UpdateFavoriteStatement
import app.di.AppContainer
import app.home.HomeViewModel
import app.net.FetchSuccess
import app.playback.PlaybackViewModel
import app.player.PlayerViewModel
import app.search.SearchViewModel
import app.settings.SelectedMode
import app.settings.SelectedOption
import app.settings.dataStore
import app.settings2.SettingsViewModel
import app.sync.ConnectionViewModel
import com.bralavo.app.NeroApp
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Coroutine body that runs one of several tasks, selected by [caseIndex], on [target] and [argument]. */
class TaskCoroutine(
    private val caseIndex: Int,
    private var target: Any?,
    private var argument: Any?,
) {

    /**
     * Leaves target null, so it suits only cases that never cast target, such as 5, 12, 15, 16,
     * 19, 23 and 25, or case 9, which checks target for null.
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    /**
     * Fixes the index at 6, so invoke runs block on the classifier or returns null without calling
     * block when the classifier is null.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(6, classifier, block)

    /**
     * Fixes the index at 7 and stores block as the argument, which invoke wraps in a q7.b_2 and
     * passes to database.m.
     */
    constructor(database: k7.u, block: suspend () -> Any?) : this(7, database, block)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                // The route depends on the session check: "home" when logged in, otherwise
                // "login".
                val loggedIn = (target as AppContainer).sessionManager.isLoggedIn()
                (argument as NavController).navigate(if (loggedIn) "home" else "login", NavOptionsConfigurer(0))
                Unit
            }
            1 -> {
                // Suspends until the next frame before reading the flow, and a null flow means
                // nothing is collected and the case returns at once.
                withFrameMillis(pb.n_2(10))
                val flow = (target as o0.b_2).i()
                if (flow != null) {
                    flow.collect(StateCollector(10, argument as o0.k_2))
                }
                Unit
            }
            2 -> {
                // Cancels and joins the previous blink job first, so that job's finally has
                // already written 0 before this loop starts writing values.
                val animationState = argument as o0.g_2
                (target as Job?)?.cancelAndJoin()
                // Blink: visible and hidden for 500 ms each; hidden again when stopped.
                try {
                    animationState.c.h(1.0f)
                    // When flag a is false there is no blinking: the value stays at 1 until
                    // cancellation, and then the finally block sets it to 0.
                    if (!animationState.a) {
                        awaitCancellation()
                    }
                    while (true) {
                        delay(500L)
                        animationState.c.h(0.0f)
                        delay(500L)
                        animationState.c.h(1.0f)
                    }
                } finally {
                    // This branch never returns normally, so this finally block is the only exit
                    // path, and it runs on any cancellation, whether during delay or
                    // awaitCancellation.
                    animationState.c.h(0.0f)
                }
            }
            3 -> j2.h2_2.a(target as o0.l_2, argument as c7.a0_2)
            4 -> {
                // The boolean state is set to false before the Runnable runs, so the callback
                // already sees the cleared flag.
                val sheet = target as p2.d_2
                val offset = sheet.f
                offset.b(0.0f - offset.b)
                (sheet.c.j as MutableState<Boolean>).value = false
                (argument as Runnable).run()
                Unit
            }
            5 -> {
                val container = (argument as HomeViewModel).container
                // Refresh the playlist every five minutes while the scope is active.
                while (scope.isActive) {
                    // A result that is not FetchSuccess is dropped without saving, and the next
                    // attempt still waits the full 300000 ms, because scope.isActive is checked
                    // only at the top of each pass.
                    val result = container.playlistRepository.fetchPlaylist()
                    if (result is FetchSuccess) {
                        container.playlistRepository.savePlaylist(result.data, true)
                    }
                    delay(300_000L)
                }
                Unit
            }
            6 -> {
                val classifier = target as TextClassifier?
                if (classifier != null) {
                    (argument as suspend (TextClassifier) -> Any?).invoke(classifier)
                } else {
                    // A null classifier yields null instead of running the block.
                    null
                }
            }
            7 -> {
                val database = target as k7.u
                database.m(false, q7.b_2(database, null, argument as suspend () -> Any?, 1))
            }
            8 -> {
                if ((target as g7.b_2).c.value.a() == 0) {
                    a0.r0.i(argument as a0.r0, 0)
                }
                Unit
            }
            9 -> {
                val listState = argument as a0.r0
                // Apart from the null check, target is never read here, and i is called with 0
                // only when g() returns 1 or less.
                if (target != null && listState.d.b.g() <= 1) {
                    a0.r0.i(listState, 0)
                }
                Unit
            }
            // Cases 10 and 11 differ only in the interaction type that is cast and emitted into
            // the same MutableInteractionSource.
            10 -> {
                (target as MutableInteractionSource).emit(argument as v.f_2)
                Unit
            }
            11 -> {
                (target as MutableInteractionSource).emit(argument as v.g_2)
                Unit
            }
            12 -> {
                val viewModel = argument as ConnectionViewModel
                val state = viewModel.uiState
                // Retry every 8 s until connected, skipping attempts while one is loading.
                while (scope.isActive && !state.value.connected) {
                    if (!state.value.loading) {
                        viewModel.connect(false)
                    }
                    delay(8000L)
                }
                Unit
            }
            13 -> {
                val viewModel = target as ConnectionViewModel
                val holder = viewModel.repository.appHolder
                // DataStore edit suspends until the new value is written, so connect(true) runs
                // only after the stored string is in place.
                val value = argument as String
                (holder.j as NeroApp).dataStore.edit(ab.b1_2(4, null, value))
                viewModel.connect(true)
                Unit
            }
            14 -> {
                val daoRef = (target as PlayerViewModel).repository.daoRef
                val channel = argument as ChannelEntity
                val id = channel.id
                // The stored flag is the inverse of the entity's current one, so a channel with
                // favorite true is written with false under the same id.
                val favorite = !channel.favorite
                a2.d_2.k0((daoRef.j as ChannelDaoImpl).database, UpdateFavoriteStatement(id, favorite), false, true)
                Unit
            }
            15 -> {
                // The launched helper job lives only while this branch waits on the channel, and
                // the finally cancels it whether receive returns an element or throws.
                val job = scope.launch(block = f7.g0_2(2, null, 1))
                try {
                    (argument as ReceiveChannel<*>).receive()
                } finally {
                    job.cancel()
                }
            }
            16 -> {
                val scroller = argument as h7.a_2
                try {
                    // Each pass suspends on receive until a request arrives, and g is reset to
                    // null on every exit, including cancellation and a closed channel.
                    while (scope.coroutineContext.isActive) {
                        val request = scroller.f.receive()
                        val x = scroller.e.x(t.q0_2.a)
                        val x1 = scroller.e.x(t.q0_2.b)
                        h7.a_2.a(scroller, scroller.b, request, x, x1)
                    }
                } finally {
                    scroller.g = null
                }
                Unit
            }
            // UserInput priority lets this block interrupt a scroll already running at default
            // priority on the same state.
            17 -> {
                (target as ScrollableState).scroll(MutatePriority.UserInput, argument as suspend ScrollScope.() -> Unit)
                Unit
            }
            // join does not throw when the job fails, so e is called after the job ends by any
            // means.
            18 -> {
                (target as Job).join()
                (argument as t.z0_2).e()
                Unit
            }
            19 -> {
                val node = argument as t0.a_2
                node.w.a.collect(db.d_2(7, node, scope))
            }
            20 -> {
                // Suspends until the value reaches 0 with the supplied spec, or throws if the
                // coroutine is cancelled first.
                val animatable = (target as c2.x_2).c as Animatable<Float, AnimationVector1D>
                animatable.animateTo(0.0f, argument as AnimationSpec<Float>)
                Unit
            }
            21 -> {
                val state = target as u0.l2
                // n stays true only while the inner scope runs, and the finally resets it even
                // when the block is cancelled or throws.
                state.n.value = true
                try {
                    coroutineScope(r.r0(MutatePriority.UserInput, state.s, argument as suspend u0.k2.() -> Unit, state.r, null))
                } finally {
                    state.n.value = false
                }
                Unit
            }
            22 -> {
                // Each invocation gets a fresh list, which the collector receives along with the
                // state, and collect returns only when the interaction flow completes.
                val activeInteractions = ArrayList<Any?>()
                (target as MutableInteractionSource).interactions.collect(
                    db.d_2(10, activeInteractions, argument as MutableState<Boolean>)
                )
                Unit
            }
            23 -> {
                val viewModel = argument as SearchViewModel
                val flow = db.t0_2.j(MappedFlow(4, db.k_2(a0.k0_2(18), viewModel.uiState, null)))
                flow.collect(StateCollector(viewModel, scope))
                Unit
            }
            24 -> {
                (target as Flow<Any?>).collect(x0.l2(argument as x0.m1_2, 1))
                Unit
            }
            25 -> {
                val viewModel = argument as SettingsViewModel
                val state = viewModel.settings
                // Loads the settings once and replaces the whole state value, so there is no
                // ongoing observation.
                state.value = viewModel.repository.settingsSource.load()
                Unit
            }
            26 -> {
                val holder = (target as SettingsViewModel).repository.appHolder
                val option = argument as SelectedOption
                (holder.j as NeroApp).dataStore.edit(ab.b1_2(2, null, option))
                Unit
            }
            // Cases 26 and 27 match case 13's edit shape, passing a different discriminator (2 or
            // 3) with a different value type to b1_2.
            27 -> {
                val holder = (target as SettingsViewModel).repository.appHolder
                val mode = argument as SelectedMode
                (holder.j as NeroApp).dataStore.edit(ab.b1_2(3, null, mode))
                Unit
            }
            28 -> {
                // Clear the status message 8 s after it was shown.
                if ((argument as MutableState<Long?>).value != null) {
                    // If the scope is cancelled during this delay, delay throws and the message is
                    // left in place.
                    delay(8000L)
                    (target as PlaybackViewModel).statusMessage.value = null
                }
                Unit
            }
            else -> {
                (target as PlaybackViewModel).observePlayer(argument as w4.g0_2)
                Unit
            }
        }
    }
}
