/*
 * Searches one playlist by sending the trimmed query to four lookups started together in the
 * caller's scope: live and radio channels through ChannelListFetchJob, and movies (variant 0) and
 * series (variant 1) through PlaylistFetchTask, with their results gathered into SearchResults.
 */
package app.playlist3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PlaylistLoader(
    private val rawQuery: String,
    private val repository: ContentRepository,
    private val playlistId: Long,
    private val includeAdult: Boolean
) {
    suspend fun load(scope: CoroutineScope): Any {
        val query = rawQuery.trim()
        // Queries shorter than two characters after trimming skip all four lookups and yield results
        // holding only the trimmed query.
        return if (query.length < 2) SearchResults(query, 0) else {
            val liveAsync = scope.async { ChannelListFetchJob(repository, playlistId, query).run() }
            val radioAsync = scope.async { ChannelListFetchJob(repository, playlistId, query).runRadio() }
            val moviesAsync = scope.async { PlaylistFetchTask(0, repository, playlistId, query, includeAdult).run() }
            val seriesAsync = scope.async { PlaylistFetchTask(1, repository, playlistId, query, includeAdult).run() }
            // All four lookups start before the first await, so they overlap. A failure in any one
            // is rethrown from its await and ends the load.
            val live = liveAsync.await()
            val radio = radioAsync.await()
            val movies = moviesAsync.await()
            val series = seriesAsync.await()
            SearchResults(query, live, radio, movies, series)
        }
    }
}
