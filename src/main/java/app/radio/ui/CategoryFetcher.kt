package app.radio.ui

import catalog.selectCategories
import app.playlist3.CategorySelection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.playlist.CategoryStore
import app.playlist.ContentQuery

class CategoryFetcher(
    private val caseIndex: Int,
    private val owner: SearchScope,
) {
    suspend fun invoke(flow: FlowCollector<Any?>, request: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects request to be a Number. Any other type throws ClassCastException.
                val longValue = (request as Number).toLong()
                val store = owner.viewModel.store.categories as CategoryStore
                val path = m9.g_2.i(store.db, arrayOf("categories"), ContentQuery(longValue, "radio", true, 0))
                // emitAll suspends until the inner flow completes, forwarding every value to the
                // collector.
                flow.emitAll(path)
            }
            else -> {
                // The other case expects a Pair of a Number and a CategorySelection. A different
                // shape fails the cast.
                val pair = request as Pair<*, *>
                val longValue = (pair.first as Number).toLong()
                val selection = pair.second as CategorySelection
                val path = selectCategories(owner.viewModel.store, longValue, selection, null)
                flow.emitAll(path)
            }
        }
    }
}
