/*
 * Registers the listed tables with the database's invalidation tracker and forwards changed-table
 * name sets to the caller's collector through TableChangeCollector. It unregisters them when
 * collection ends. Counts change only under the tracker's lock. Tracking starts on the database's
 * non-transaction context before collection begins.
 */
package app.tracking

import app.playlist.EpgDao
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

internal class TableObserverRegistration(
    private val database: EpgDao,
    private val tableIds: IntArray,
    private val observeAll: Boolean,
    private val tableNames: Array<String>,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Set<String>>) {
        val tracker = database.invalidationTracker
        val lk = tracker.lock

        // Every table's observer count is incremented; a table going from 0 marks a refresh.
        val needsStart = lk.withLock {
            var any = false
            for (id in tableIds) {
                // The post-increment compares the old count, so only a table's first observer sets
                // pendingRefresh.
                if (tracker.tableCounts[id]++ == 0L) {
                    tracker.pendingRefresh = true
                    any = true
                }
            }
            // Tracking starts when a table was newly observed, a refresh is pending, or the
            // tracker is initialized.
            any || tracker.pendingRefresh || tracker.isInitialized
        }

        if (needsStart) {
            val ct = database.db.getCoroutineContext(inTransaction = false)
            withContext(ct) {
                tracker.startTrackingTable(database.db)
            }
        }

        try {
            val changedTablesRef = Ref.ObjectRef<IntArray>()
            val collector = TableChangeCollector(changedTablesRef, observeAll, flowCollector, tableNames, tableIds)
            database.invalidationFlow.collect(collector)
        } finally {
            // This runs even when collection fails or is cancelled. A count dropping from 1 to 0
            // marks a refresh.
            lk.withLock {
                var any = false
                for (id in tableIds) {
                    if (tracker.tableCounts[id]-- == 1L) {
                        any = true
                        tracker.pendingRefresh = true
                    }
                }
                any || tracker.pendingRefresh || tracker.isInitialized
            }
        }
    }
}
