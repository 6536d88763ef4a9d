package app.playlist3

import a2.d_2
import app.dispatch2.k_2
import com.bralavo.app.data.db.NeroDatabase
import app.playlist.EpisodeEntity
import app.playlist.FavoriteEntity
import dao.FavoriteQuery
import app.playlist.MovieEntity
import dao.PlaylistType
import dao.SeriesEntity
import dao.SeriesInfoUpdate
import app.playlist.WatchProgressEntity
import lambdas.InsertBlock
import app.navigation2.g_2
import xtream.VodInfo
import xtream.XtreamClient

class ContentRepository(
    val database: NeroDatabase
) {
    val movieDao = database.getMovieDao()
    val seriesDao = database.getSeriesDao()
    val episodeDao = database.getEpisodeDao()
    val favoriteDao = database.getFavoriteDao()
    val historyDao = database.getWatchProgressDao()
    val playlistDao = database.getPlaylistDao()
    val cache = k_2()

    fun observeFavorite(playlistId: Long, itemType: String?, key: String) =
        g_2.i(
            favoriteDao.db,
            arrayOf("favorites"),
            FavoriteQuery(
                playlistId,
                itemType,
                key,
                0
            )
        )

    suspend fun loadMovieInfo(movie: MovieEntity): VodInfo? {
        val playlist = playlistDao.getById(movie.playlistId)
        // Only Xtream playlists with a stream id can be asked for VOD info; anything else returns
        // null instead of an error.
        if (playlist == null || playlist.type != PlaylistType.XTREAM || movie.streamId == null) {
            return null
        }
        // Any exception from the client becomes null, so a failed request looks the same to
        // callers as absent info.
        return runCatching {
            XtreamClient(playlist.url, playlist.username ?: "", playlist.password ?: "", playlist.userAgent)
                .getVodInfo(movie.streamId)
        }.getOrNull()
    }

    suspend fun loadSeriesEpisodes(series: SeriesEntity): String? {
        // A missing playlist returns a message, while a non-Xtream playlist or a missing series id
        // returns null, the same as success.
        val playlist = playlistDao.getById(series.playlistId) ?: return "Playlist not found"
        if (playlist.type != PlaylistType.XTREAM || series.seriesId == null) {
            return null
        }
        return try {
            val client = XtreamClient(playlist.url, playlist.username ?: "", playlist.password ?: "", playlist.userAgent)
            // Missing series info returns early, before the stored episodes of this series are
            // touched.
            val info = client.getSeriesInfo(series.seriesId) ?: return "No episodes found"
            val episodes = info.episodes.map { episode ->
                EpisodeEntity(
                    series.playlistId,
                    series.seriesKey,
                    episode.id.toString(),
                    episode.title,
                    episode.season,
                    episode.episodeNum,
                    client.episodeUrl(episode.id, episode.containerExtension),
                    episode.containerExtension,
                    episode.plot,
                    episode.cover,
                    episode.duration
                )
            }
            // Replace the stored episodes of this series inside one transaction
            d_2.j0(episodeDao.db) { episodeDao.replaceForSeries(series.playlistId, series.seriesKey, episodes) }
            // Series details are written only after the episode replace returned; an exception
            // from either call becomes the error message.
            d_2.k0(
                seriesDao.db,
                SeriesInfoUpdate(series.id, info.plot, info.cast, info.releaseDate, info.genre),
                false,
                true
            )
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
                itemType, playlistId, key, positionMs, durationMs, System.currentTimeMillis(), title, posterUrl
            )
            d_2.k0(historyDao.db, InsertBlock(14, historyDao, entry), false, true)
        }
    }

    suspend fun toggleFavorite(playlistId: Long, itemType: String?, key: String?) {
        // A true result from query code 1 leads to query code 2; a false result inserts a new
        // favorite stamped with the current time.
        if (d_2.k0(favoriteDao.db, FavoriteQuery(playlistId, itemType, key, 1), true, false)) {
            d_2.k0(favoriteDao.db, FavoriteQuery(playlistId, itemType, key, 2), false, true)
        } else {
            val favorite = FavoriteEntity(playlistId, System.currentTimeMillis(), itemType, key)
            d_2.k0(favoriteDao.db, InsertBlock(12, favoriteDao, favorite), false, true)
        }
    }
}
