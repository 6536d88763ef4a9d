/*
 * Turns a request into a flow whose values are forwarded to the collector. With caseIndex 0 the
 * request is a playlist id, and the owner's "radio" categories are emitted. Any other caseIndex
 * takes a pair of playlist id and selection, and emits the matching visible stations.
 */
package app.radio.ui

import app.playlist3.Category
import app.playlist3.CategorySelection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CategoryFetcher(
    private val caseIndex: Int,
    private val owner: RadioViewModel,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, request: Any?) {
        when (caseIndex) {
            0 -> {
                val playlistId = (request as Number).toLong()
                val categories = owner.categoryDao.observe(playlistId, "radio", true)
                collector.emitAll(categories)
            }
            else -> {
                val pair = request as Pair<*, *>
                val playlistId = (pair.first as Number).toLong()
                val selection = pair.second as CategorySelection
                // A Category selection passes its id and any other selection passes null. Only
                // Favorites sets the final flag.
                val stations = owner.channelDao.observeVisible(
                    playlistId,
                    "radio",
                    (selection as? Category)?.id,
                    selection == CategorySelection.Favorites,
                )
                collector.emitAll(stations)
            }
        }
    }
}
