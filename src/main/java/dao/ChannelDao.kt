/*
 * Room queries on the channels table. They cover reactive lists for the channel screens, one-shot
 * lookups, and updates to the user-set columns (favourite, order, hidden). The Flow queries emit
 * again when the tables they read change, so the updates here reach the lists that observe them.
 * The @Transaction methods group several statements so that a favourite toggle, a renumbering or a
 * playlist replacement commits as one step.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.playlist.ChannelEntity
import app.playlist.ChannelUserState
import app.playlist.ChannelWithNow
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {
    /**
     * Channels of one kind with the programme on at [now]. A null [categoryId] or [nameFilter]
     * matches every channel; a favourites-only list is ordered by favoriteOrder.
     */
    @Query(
        """
        SELECT c.id, c.playlistId, c.name, c.logo, c.categoryId, c.tvgId, c.number, c.sortOrder,
               c.isFavorite, c.favoriteOrder, c.hidden,
               p.title AS nowTitle, p.start AS nowStart, p.stop AS nowStop
        FROM channels c
        LEFT JOIN epg_programs p ON p.playlistId = c.playlistId AND p.channelTvgId = c.tvgId
             AND p.start <= :now AND p.stop > :now
        WHERE c.playlistId = :playlistId AND c.kind = :kind
          AND (:showHidden OR c.hidden = 0)
          AND (:categoryId IS NULL OR c.categoryId = :categoryId)
          AND (:favoritesOnly = 0 OR c.isFavorite = 1)
          AND (:nameFilter IS NULL OR c.name LIKE '%' || :nameFilter || '%')
        GROUP BY c.id
        ORDER BY CASE WHEN :favoritesOnly THEN c.favoriteOrder ELSE c.sortOrder END
        """
    )
    /**
     * The LEFT JOIN keeps channels that have no current programme, with the now fields null; GROUP
     * BY c.id keeps one row per channel even when programmes overlap. For example, with now=1000,
     * a programme running 900–1100 matches because start <= now < stop, while one ending at 1000
     * does not.
     */
    fun observeWithNow(
        now: Long,
        playlistId: Long,
        kind: String,
        showHidden: Boolean,
        categoryId: String?,
        favoritesOnly: Boolean,
        nameFilter: String?,
    ): Flow<List<ChannelWithNow>>

    /** Visible channels of one kind, in list order. */
    @Query(
        """
        SELECT * FROM channels
        WHERE playlistId = :playlistId AND kind = :kind AND hidden = 0
          AND (:categoryId IS NULL OR categoryId = :categoryId)
          AND (:favoritesOnly = 0 OR isFavorite = 1)
        ORDER BY CASE WHEN :favoritesOnly THEN favoriteOrder ELSE sortOrder END
        """
    )
    /**
     * Unlike observeWithNow, hidden channels are always excluded and no EPG data is joined.
     */
    fun observeVisible(playlistId: Long, kind: String, categoryId: String?, favoritesOnly: Boolean): Flow<List<ChannelEntity>>

    /** Ids of the visible channels of one kind, in list order (what next/previous walk through). */
    @Query(
        """
        SELECT id FROM channels
        WHERE playlistId = :playlistId AND hidden = 0 AND kind = :kind
          AND (:categoryId IS NULL OR categoryId = :categoryId)
          AND (:favoritesOnly = 0 OR isFavorite = 1)
        ORDER BY CASE WHEN :favoritesOnly THEN favoriteOrder ELSE sortOrder END
        """
    )
    /**
     * Keeps the same filters and ORDER BY as observeVisible; if they differ, next/previous steps
     * through a different order than the list shows.
     */
    suspend fun visibleIds(playlistId: Long, kind: String, categoryId: String?, favoritesOnly: Boolean): List<Long>

    @Query(
        """
        SELECT * FROM channels WHERE playlistId = :playlistId AND kind = :kind AND hidden = 0
          AND name LIKE '%' || :query || '%'
        ORDER BY sortOrder LIMIT :limit
        """
    )
    /**
     * A substring match over visible channels in list order, capped at limit rows; category and
     * favourites are ignored.
     */
    suspend fun search(playlistId: Long, kind: String, query: String, limit: Int): List<ChannelEntity>

    @Query("SELECT * FROM channels WHERE id = :id")
    suspend fun get(id: Long): ChannelEntity?

    @Query("SELECT * FROM channels WHERE id = :id")
    fun observe(id: Long): Flow<ChannelEntity?>

    @Query("SELECT DISTINCT tvgId FROM channels WHERE playlistId = :playlistId AND kind = 'live' AND tvgId IS NOT NULL AND tvgId != ''")
    suspend fun tvgIds(playlistId: Long): List<String>

    /**
     * Reads the user-set columns with streamKey for every channel of the playlist, hidden ones
     * included.
     */
    @Query("SELECT id, streamKey, sortOrder, isFavorite, favoriteOrder, hidden FROM channels WHERE playlistId = :playlistId")
    suspend fun getUserState(playlistId: Long): List<ChannelUserState>

    /**
     * COALESCE turns the NULL MAX of a playlist with no favourites into 0, so the first favourite
     * gets order 1.
     */
    @Query("SELECT COALESCE(MAX(favoriteOrder), 0) FROM channels WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun maxFavoriteOrder(playlistId: Long): Int

    @Query("UPDATE channels SET isFavorite = :isFavorite, favoriteOrder = :favoriteOrder WHERE id = :id")
    suspend fun setFavorite(id: Long, isFavorite: Boolean, favoriteOrder: Int)

    @Query("UPDATE channels SET favoriteOrder = :favoriteOrder WHERE id = :id")
    suspend fun setFavoriteOrder(id: Long, favoriteOrder: Int)

    @Query("UPDATE channels SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun setSortOrder(id: Long, sortOrder: Int)

    @Query("UPDATE channels SET hidden = :hidden WHERE id = :id")
    suspend fun setHidden(id: Long, hidden: Boolean)

    /** Unmarks a favourite channel, or marks it as the last of the playlist's favourites. */
    @Transaction
    suspend fun toggleFavorite(id: Long) {
        // An unknown id does nothing.
        val channel = get(id) ?: return
        if (channel.isFavorite) {
            setFavorite(id, false, 0)
        } else {
            // Example: with favourites ordered 1, 2 and 5, the new one gets 6; gaps are not
            // closed.
            setFavorite(id, true, maxFavoriteOrder(channel.playlistId) + 1)
        }
    }

    /** Gives the channels [ids] the [numbers] in the same order: favourite order or list order. */
    @Transaction
    suspend fun updateChannelNumbers(ids: List<Long>, numbers: List<Int>, favorites: Boolean) {
        // numbers is read at each position of ids, so it must be at least as long as ids;
        // otherwise this throws and the transaction rolls back the earlier updates.
        ids.forEachIndexed { index, id ->
            if (favorites) {
                setFavoriteOrder(id, numbers[index])
            } else {
                setSortOrder(id, numbers[index])
            }
        }
    }

    @Query("DELETE FROM channels WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(channels: List<ChannelEntity>)

    /**
     * Replaces the playlist's channels with [channels] as given; LiveRadioSyncJob carries the
     * stored user state over before it calls this.
     */
    @Transaction
    suspend fun replace(playlistId: Long, channels: List<ChannelEntity>) {
        // The delete comes first because insertAll's REPLACE only overwrites matching rows;
        // channels missing from the new list would otherwise stay.
        deleteForPlaylist(playlistId)
        insertAll(channels)
    }
}
