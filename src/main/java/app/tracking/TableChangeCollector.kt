/*
 * Turns each incoming array of per-table state into the set of watched table names whose entry
 * differs from the previous array. The previous array is kept in the shared reference and replaced
 * after every value.
 */
package app.tracking

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class TableChangeCollector(
    private val changedTablesRef: Ref.ObjectRef<IntArray>,
    private val observeAll: Boolean,
    private val collector: FlowCollector<Set<String>>,
    private val tableNames: Array<String>,
    private val tableIds: IntArray,
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        val newState = value
        val previousState = changedTablesRef.element

        // The first array has nothing to compare against, so every name is emitted only when
        // observeAll is set.
        if (previousState == null) {
            if (observeAll) {
                collector.emit(tableNames.toSet())
            }
        } else {
            val changed = tableNames.indices
                .mapNotNull { i ->
                    val tid = tableIds[i]
                    if (previousState[tid] != newState[tid]) tableNames[i] else null
                }
            if (changed.isNotEmpty()) collector.emit(changed.toSet())
        }

        changedTablesRef.element = newState
    }
}
