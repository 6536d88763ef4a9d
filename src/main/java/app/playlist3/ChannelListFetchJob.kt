package app.playlist3

/**
 * Looks up the playlist's channels of one kind ("live" or "radio") for [query].
 */
class ChannelListFetchJob(
    private val repository: ContentRepository,
    private val playlistId: Long,
    private val query: String,
) {
    /** Live TV channels, at most 30. */
    suspend fun run() =
        repository.database.channelDao.search(playlistId, "live", query, 30)

    /** Radio channels, at most 20. */
    suspend fun runRadio() =
        repository.database.channelDao.search(playlistId, "radio", query, 20)
}
