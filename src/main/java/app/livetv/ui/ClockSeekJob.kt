package app.livetv.ui

import app.playlist3.Category
import app.playlist3.CategorySelection

/** Switches the player to [channelId]: the channel is read, selected and loaded. */
suspend fun ClockSeekJob(vm: PlaybackViewModel, channelId: Long) {
    // An id that is no longer in the database leaves the current channel playing.
    val channel = vm.container.database.channelDao.get(channelId) ?: return
    vm.channelId.value = channelId
    vm.loadChannel(channel)
}

/**
 * Start of the player: reads the channel the route names, collects the ids that next and previous
 * walk through (the visible live channels of the same playlist in the chosen category), then
 * loads the channel.
 */
suspend fun collectChannelList(vm: PlaybackViewModel) {
    val channelDao = vm.container.database.channelDao
    // Without the channel there is nothing to play and the list stays empty.
    val channel = channelDao.get(vm.channelId.value) ?: return
    val filter = vm.category
    vm.channels = channelDao.visibleIds(
        playlistId = channel.playlistId,
        kind = "live",
        categoryId = (filter as? Category)?.id,
        favoritesOnly = filter == CategorySelection.Favorites,
    )
    vm.loadChannel(channel)
}
