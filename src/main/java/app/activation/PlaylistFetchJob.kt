package app.activation

import app.portal.PortalStatus
import app.radio.ui.RadioViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Background work once a playlist or a channel has been picked.
 *
 * @param id    - 0 refreshes the picked playlist of a [PlaylistViewModel], any other value starts a channel of a [RadioViewModel]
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
            // Job 0 needs owner to be a PlaylistViewModel. Other ids need a RadioViewModel.
            val viewModel = owner as PlaylistViewModel
            val playlists = viewModel.components.playlistRepository
            playlists.syncChannels(this.channelId, false)
            playlists.syncEpg(this.channelId, false)
            // Hand the portal's other playlists over for a background sync.
            viewModel.components.portal.prefetch((status as PortalStatus.Ready).ids - this.channelId, true)
        } else {
            val viewModel = owner as RadioViewModel
            // The list is the one shown for the current category and filter, so the index matches
            // the list handed to the player.
            val channels = (if (viewModel.showFavorites.value) viewModel.favorites.value else viewModel.stations.value).orEmpty()
            val index = channels.indexOfFirst { it.id == this.channelId }
            // A channel missing from the filtered list starts nothing.
            if (index < 0) {
                return
            }
            // Player failures are caught and dropped, so the job ends quietly.
            scope.runCatching { viewModel.session.buildMediaItems(channels, index) }
        }
    }
}
