package app.playlist3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PlaylistLoader(
    private val rawName: String,
    private val repository: ContentRepository,
    private val playlistId: Long,
    private val includeEpisodes: Boolean
) {
    suspend fun load(scope: CoroutineScope): Any {
        val p = rawName.trim()
        // Names shorter than two characters after trimming skip all four lookups and yield results
        // holding only the trimmed name.
        val result = if (p.length < 2) SearchResults(p, 0) else {
            // All four lookups are started before the first await, so the fixed await order below
            // does not run them one after another.
            val liveAsync = scope.async { ChannelListFetchJob(repository, playlistId, p).run() }
            val programsAsync = scope.async { ChannelListFetchJob(repository, playlistId, p).runRadio() }
            val moviesAsync = scope.async { PlaylistFetchTask(0, repository, playlistId, p, includeEpisodes).run() }
            val seriesAsync = scope.async { PlaylistFetchTask(1, repository, playlistId, p, includeEpisodes).run() }
            val live = liveAsync.await()
            val programs = programsAsync.await()
            val movies = moviesAsync.await()
            val series = seriesAsync.await()
            SearchResults(p, live, programs, movies, series)
        }
        return result
    }
}
