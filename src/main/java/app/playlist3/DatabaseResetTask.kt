package app.playlist3

import a2.d_2
import dao.PlaylistDeleteQuery

class DatabaseResetTask(
    private val repository: PlaylistRepository,
    private val playlistId: Long
) {
    /**
     * Rows keyed by this playlist id are deleted table by table, with the playlist row itself
     * last. Each delete is a separate call, so a failure partway leaves earlier deletes applied.
     */
    suspend fun run() {
        val database = repository.database
        d_2.k0(repository.channelDao.db, PlaylistDeleteQuery(playlistId, 7), false, true)
        d_2.k0(repository.epgProgramDao.db, PlaylistDeleteQuery(playlistId, 4), false, true)
        d_2.k0(repository.categoryDao.db, PlaylistDeleteQuery(playlistId, 0), false, true)
        d_2.k0(repository.movieDao.db, PlaylistDeleteQuery(playlistId, 12), false, true)
        d_2.k0(repository.seriesDao.db, PlaylistDeleteQuery(playlistId, 20), false, true)
        d_2.k0(repository.episodeDao.db, PlaylistDeleteQuery(playlistId, 9), false, true)
        d_2.k0(database.getFavoriteDao().db, PlaylistDeleteQuery(playlistId, 11), false, true)
        d_2.k0(database.getWatchProgressDao().db, PlaylistDeleteQuery(playlistId, 17), false, true)
        d_2.k0(repository.playlistDao.db, PlaylistDeleteQuery(playlistId, 16), false, true)
    }
}
