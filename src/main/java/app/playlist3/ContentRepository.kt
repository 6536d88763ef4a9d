package app.playlist3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.bralavo.app.data.db.NeroDatabase
import app.playlist.CategoryEntity
import app.playlist.EpisodeEntity
import app.playlist.FavoriteEntity
import app.playlist.MovieEntity
import app.playlist.PlaylistType
import app.playlist.SeriesEntity
import app.playlist.WatchProgressEntity
import app.xtream.XtreamApi
import app.xtream.XtreamMovieInfo
import kotlinx.coroutines.flow.Flow

class ContentRepository(
    val database: NeroDatabase
) {
    val movieDao = database.movieDao
    val seriesDao = database.seriesDao
    val episodeDao = database.episodeDao
    val favoriteDao = database.favoriteDao
    val historyDao = database.watchProgressDao
    val playlistDao = database.playlistDao
    val categoryDao = database.categoryDao

    fun observeFavorite(playlistId: Long, itemType: String?, key: String) =
        favoriteDao.observeIsFavorite(playlistId, itemType, key)

    /** The categories of one kind ("movie", "series", "live", "radio"), adult ones only when asked. */
    fun getCategories(kind: String, playlistId: Long, includeAdult: Boolean): Flow<List<CategoryEntity>> =
        categoryDao.observe(playlistId, kind, includeAdult)

    /** Movies of the selection, newest first; Favorites lists the last one added first. */
    fun getMovies(playlistId: Long, selection: CategorySelection, includeAdult: Boolean): Flow<PagingData<MovieEntity>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            if (selection == CategorySelection.Favorites) {
                movieDao.favoritesPaging(playlistId, includeAdult)
            } else {
                // Anything but a Category passes null, which matches every category.
                movieDao.paging(playlistId, (selection as? Category)?.id, includeAdult)
            }
        }.flow

    /** Series of the selection, last modified first; Favorites lists the last one added first. */
    fun getSeries(playlistId: Long, selection: CategorySelection, includeAdult: Boolean): Flow<PagingData<SeriesEntity>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            if (selection == CategorySelection.Favorites) {
                seriesDao.favoritesPaging(playlistId, includeAdult)
            } else {
                seriesDao.paging(playlistId, (selection as? Category)?.id, includeAdult)
            }
        }.flow

    /** Continue watching: at most 20 started, unfinished items of one kind ("movie", "episode"). */
    fun getWatchHistory(playlistId: Long, kind: String): Flow<List<WatchProgressEntity>> =
        historyDao.observeInProgress(playlistId, kind, 20)

    suspend fun loadMovieInfo(movie: MovieEntity): XtreamMovieInfo? {
        val playlist = playlistDao.get(movie.playlistId)
        // Only Xtream playlists with a stream id can be asked for VOD info; anything else returns
        // null instead of an error.
        if (playlist == null || playlist.type != PlaylistType.XTREAM || movie.xtreamId == null) {
            return null
        }
        // Any exception from the client becomes null, so a failed request looks the same to
        // callers as absent info.
        return runCatching {
            XtreamApi(playlist.url, playlist.username ?: "", playlist.password ?: "", playlist.userAgent)
                .fetchVodInfo(movie.xtreamId)
        }.getOrNull()
    }

    suspend fun loadSeriesEpisodes(series: SeriesEntity): String? {
        // A missing playlist returns a message, while a non-Xtream playlist or a missing series id
        // returns null, the same as success.
        val playlist = playlistDao.get(series.playlistId) ?: return "Playlist not found"
        if (playlist.type != PlaylistType.XTREAM || series.xtreamId == null) {
            return null
        }
        return try {
            val client = XtreamApi(playlist.url, playlist.username ?: "", playlist.password ?: "", playlist.userAgent)
            // Missing series info returns early, before the stored episodes of this series are
            // touched.
            val info = client.fetchSeriesInfo(series.xtreamId) ?: return "No episodes found"
            val episodes = info.episodes.map { episode ->
                EpisodeEntity(
                    series.playlistId,
                    series.seriesKey,
                    episode.episodeId.toString(),
                    episode.season,
                    episode.episodeNum,
                    episode.title,
                    client.buildSeriesUrl(episode.episodeId, episode.containerExt),
                    episode.containerExt,
                    episode.image,
                    episode.plot,
                    episode.durationSecs
                )
            }
            // Replace the stored episodes of this series inside one transaction
            database.withTransaction { episodeDao.replaceForSeries(series.playlistId, series.seriesKey, episodes) }
            // Series details are written only after the episode replace returned; an exception
            // from either call becomes the error message.
            seriesDao.updateDetails(series.id, info.plot, info.cast, info.backdrop, info.genre)
            // An empty episode list still replaces the stored episodes and updates the series,
            // then reports that none were found.
            if (info.episodes.isNotEmpty()) null else "No episodes found"
        } catch (e: Exception) {
            "Couldn't load episodes (${e.message ?: e.javaClass.simpleName})"
        }
    }

    suspend fun saveWatchProgress(
        itemType: String?,
        playlistId: Long,
        key: String?,
        positionMs: Long,
        durationMs: Long,
        title: String?,
        posterUrl: String?
    ) {
        // A zero or negative duration stores nothing, so progress is only kept for items with a
        // known length.
        if (durationMs > 0L) {
            val entry = WatchProgressEntity(
                key, playlistId, itemType, positionMs, durationMs, System.currentTimeMillis(), title, posterUrl
            )
            historyDao.upsert(entry)
        }
    }

    suspend fun toggleFavorite(playlistId: Long, itemType: String?, key: String?) {
        // A stored favorite is removed; otherwise a new favorite stamped with the current time is
        // inserted.
        if (favoriteDao.isFavorite(playlistId, itemType, key)) {
            favoriteDao.delete(playlistId, itemType, key)
        } else {
            val favorite = FavoriteEntity(playlistId, System.currentTimeMillis(), itemType, key)
            favoriteDao.insert(favorite)
        }
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
