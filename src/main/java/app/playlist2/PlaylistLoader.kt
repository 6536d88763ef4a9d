/*
 * Loads a playlist snapshot. Under lock and inside runInterruptible, it fetches each stored record
 * from database through api in order and wraps the results in a PlaylistSnapshot.
 */
package app.playlist2

import app.continuation.runInterruptible
import jb.Mutex
import jb.withLock
import o8.FetchContext

class PlaylistLoader(
    val database: PlaylistStore,
    val api: FetchContext,
    val lock: Mutex,
    val dispatcher: ScopeProvider
) {

    suspend fun load(): PlaylistSnapshot = lock.withLock {
        runInterruptible {
            PlaylistSnapshot(database.records().map { source -> api.fetch(source) })
        }
    }

}
