/*
 * Deletes one playlist with all data stored under its id: EPG, channels, categories, movies,
 * series, episodes, favorites and watch progress go first, and the playlist row itself last.
 */
package app.playlist3

class DatabaseResetTask(
    private val repository: PlaylistRepository,
    private val playlistId: Long
) {
    suspend fun run() {
        val database = repository.database
        repository.epgDao.deleteForPlaylist(playlistId)
        repository.channelDao.deleteForPlaylist(playlistId)
        repository.categoryDao.deleteForPlaylist(playlistId)
        repository.movieDao.deleteForPlaylist(playlistId)
        repository.seriesDao.deleteForPlaylist(playlistId)
        repository.episodeDao.deleteForPlaylist(playlistId)
        database.favoriteDao.deleteForPlaylist(playlistId)
        database.watchProgressDao.deleteForPlaylist(playlistId)
        repository.playlistDao.delete(playlistId)
    }
}
