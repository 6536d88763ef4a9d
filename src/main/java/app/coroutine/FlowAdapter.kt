/*
 * Routes every value emitted into this one collector according to kind, with payload cast to
 * whatever that kind expects: channels, state holders, a slider, a paging tracker, a stylus call
 * or a search. The kind and payload must match, or the first emit fails with a ClassCastException.
 * The two secondary constructors fix kind 4 for a send channel and kind 11 for a search view
 * model; the latter falls through to the else branch.
 */
package app.coroutine

import android.os.Build
import android.view.View
import app.background.SearchViewModelHolder
import app.display.UiScaleHolder
import app.prefs.SearchSettings
import app.results.SearchResultState
import app.search.SearchViewModel
import app.settings.SettingsEvent
import app.settings.SettingsEventBus
import app.settings.UiSettings
import app.ui.UiSettingsHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class FlowAdapter(
    val kind: Int,
    val payload: Any,
) : FlowCollector<Any?> {

    constructor(channel: SendChannel<Any?>) : this(kind = 4, payload = channel)

    constructor(viewModel: SearchViewModel, waiter: ab.w_2) : this(kind = 11, payload = viewModel)

    /**
     * The value goes into holder.events before handler.r sees it, and that order is kept for each
     * value.
     */
    suspend fun processInput(value: ba.w_2) {
        val holder = payload as SearchViewModelHolder
        (holder.events as db.s0<Any?>).emit(value)
        (holder.handler as b0.i1_2).r(value)
    }

    suspend fun collectPage(value: SettingsEvent) {
        // Swallowing cb.r_2 lets the collection keep running after a failed send.
        try {
            (payload as SettingsEventBus).events.send(value)
        } catch (e: cb.r_2) {
            // the bus no longer accepts events; drop this one
        }
    }

    /**
     * Marks loading, runs the search with the current settings, stores the outcome, then clears
     * loading.
     */
    suspend fun fetchOrCreate(query: String) {
        val viewModel = payload as SearchViewModel
        val loading = viewModel.loading
        val repository = viewModel.repository
        // Suspends until the settings flow yields its first value, so the search always sees
        // settings.
        val settings = (repository.preferences.settings as db.g0_2<*>).first() as SearchSettings
        // Loading is set only for queries of at least two characters after trimming: " ab " gives
        // "ab", length 2, so true, while " a" gives false.
        loading.value = query.trim().length >= 2
        val results = viewModel.results
        // Any exception thrown while running the search is caught here, so results always receive
        // a value.
        val result = runCatching {
            val service = repository.searchService
            val limit = settings.limit
            val exact = settings.exact
            coroutineScope { service.search(query, limit, exact) }
        }
        // On failure the results become SearchResultState(query) instead of propagating the
        // exception.
        results.value = result.getOrDefault(SearchResultState(query))
        loading.value = false
    }

    suspend override fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val store = payload as b4.i0_2<*>
                // store.f(true) runs only when store.p.b() is not a b4.t0_2.
                if (store.p.b() !is b4.t0_2<*>) {
                    store.f(true)
                }
            }
            // null values travel through the channel as a surrogate
            1 -> (payload as ProducerScope<Any>).channel.send(value ?: eb.c_2.b)
            2 -> {
                // keeps the value and stops the collection
                (payload as Ref.ObjectRef<Any?>).element = value
                throw eb.a_2(this)
            }
            3 -> processInput(value as ba.w_2)
            4 -> (payload as SendChannel<Any?>).send(value)
            5 -> collectPage(value as SettingsEvent)
            6 -> (payload as cb.h<Unit>).m(value as Unit)
            7 -> (payload as UiSettingsHolder).state.value = value as UiSettings
            8 -> (payload as UiScaleHolder).slider.setValue((value as Number).toFloat())
            9 -> {
                val tracker = payload as n7.e_2<*>
                val source = tracker.b
                // The invalid check comes first, so an invalid source ends collection before
                // source.b() can run.
                if (source.a.j) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (tracker.g.get()) {
                    source.b()
                }
            }
            10 -> {
                val manager = payload as o0.k_2
                // On SDK levels below 34 the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    manager.K().startStylusHandwriting(manager.j as View)
                }
            }
            else -> fetchOrCreate(value as String)
        }
    }
}
