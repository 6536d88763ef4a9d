package app.playlist3

import app.playlist.CategoryEntity
import app.playlist.ChannelEntity

/**
 * Live/Radio resync for [playlistId]: carries the stored user state (id, sort
 * order, favorite flag and order, hidden flag) over to the incoming live
 * channels. When stored rows exist, new channels are numbered after the
 * highest stored sort order. Then the live/radio categories and the
 * channels are replaced.
 */
internal class LiveRadioSyncJob(
    private val repository: PlaylistRepository,
    private val playlistId: Long,
    private val channels: ArrayList<ChannelEntity>,
    private val categories: ArrayList<CategoryEntity>,
) {
    suspend operator fun invoke() {
        val existingMap = repository.channelDao.getUserState(playlistId).associateBy { it.streamKey }
        // Starts one past the highest stored sort order, so with stored orders 0..4 the first
        // unmatched channel gets 5. With no stored rows it is 0 but never used.
        var nextAutoSortOrder = (existingMap.values.maxOfOrNull { it.sortOrder } ?: -1) + 1

        val updatedChannels = channels.map { channel ->
            val existing = existingMap[channel.streamKey]
            // Matched by stream key. If stored rows share a key, associateBy keeps the last one.
            if (existing != null) {
                channel.copy(
                    id = existing.id,
                    sortOrder = existing.sortOrder,
                    isFavorite = existing.isFavorite,
                    favoriteOrder = existing.favoriteOrder,
                    hidden = existing.hidden,
                )
            } else if (existingMap.isEmpty()) {
                // On a first sync, channels keep their incoming sort order and flags unchanged.
                channel
            } else {
                channel.copy(
                    sortOrder = nextAutoSortOrder++,
                )
            }
        }

        // Only the live and radio category types are replaced, before the channels are written.
        repository.categoryDao.replace(playlistId, listOf("live", "radio"), categories)
        repository.channelDao.replace(playlistId, updatedChannels)
    }
}
