package app.livetv.ui

import app.playlist.ChannelWithNow
import app.playlist3.Category
import app.playlist3.CategorySelection
import dao.ChannelDao
import kotlinx.coroutines.flow.Flow

/** The live channels of a playlist in one category selection, each with the programme on at a time. */
object TvGuideFlows {
    /**
     * Visible live channels of [playlistId] in [filter], in list order, with what is on at [now];
     * a non-null [query] keeps only names containing it.
     */
    fun tvGuide(
        channelDao: ChannelDao,
        playlistId: Long,
        filter: CategorySelection,
        query: String?,
        now: Long,
    ): Flow<List<ChannelWithNow>> = channelDao.observeWithNow(
        now = now,
        playlistId = playlistId,
        kind = "live",
        showHidden = false,
        categoryId = (filter as? Category)?.id,
        favoritesOnly = filter == CategorySelection.Favorites,
        nameFilter = query,
    )
}
