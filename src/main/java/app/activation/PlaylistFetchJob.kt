package app.activation

import app.channels.ChannelsViewModel
import app.playlist.ChannelFilter
import app.portal.PortalStatus
import app.ui.filterKey
import kotlinx.coroutines.CoroutineScope

/**
 * Background work once a playlist or a channel has been picked.
 *
 * @param id    - 0 refreshes the picked playlist of a [PlaylistViewModel], any other value starts a channel of a [ChannelsViewModel]
 * @param channelId - ID of the playlist (job 0) or of the channel (other jobs)
 */
internal class PlaylistFetchJob(
    private val id: Int,
    private val channelId: Long,
    private val owner: Any,
    private val status: PortalStatus?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if(this.id == 0) {
            // Job 0 needs owner to be a PlaylistViewModel. Other ids need a ChannelsViewModel.
            val viewModel = owner as PlaylistViewModel
            val playlists = viewModel.components.playlists
            playlists.syncChannels(this.channelId, false)
            playlists.syncEpg(this.channelId, false)
            // Hand the portal's other playlists over for a background sync.
            viewModel.components.portal.prefetch((status as PortalStatus.Ready).ids - this.channelId, true)
        } else {
            val viewModel = owner as ChannelsViewModel
            val components = viewModel.components
            val categoryId = viewModel.categoryId.value
            val filter = viewModel.filter.value
            // The list is queried with the current category and filter, so the index matches the
            // list handed to the player.
            val channels = components.database.channelDao.channels(
                categoryId,
                filterKey(filter),
                filter == ChannelFilter.All,
            )
            val index = channels.indexOfFirst { it.id == this.channelId }
            // A channel missing from the filtered list starts nothing.
            if (index < 0) {
                return
            }
            // Player failures are caught and dropped, so the job ends quietly.
            scope.runCatching { components.player.playAt(channels, index) }
        }
    }
}
