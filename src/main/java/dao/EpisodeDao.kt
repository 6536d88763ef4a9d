/*
 * Room access to the episodes table, looked up within a playlist by row id, episodeKey or
 * seriesKey. Inserts replace on conflict. The two @Transaction helpers pair a delete with
 * insertAll, so readers never see the table half-emptied, and a failing insert rolls the delete
 * back. Episode lists come out ordered by season, then episode number, then id.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.playlist.EpisodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EpisodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(episodes: List<EpisodeEntity>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM episodes WHERE id = :id")
    suspend fun getEpisodeById(id: Long): EpisodeEntity?

    @Query("SELECT * FROM episodes WHERE playlistId = :playlistId AND episodeKey = :episodeKey")
    suspend fun getByKey(playlistId: Long, episodeKey: String): EpisodeEntity?

    @Query("SELECT * FROM episodes WHERE playlistId = :playlistId AND seriesKey = :seriesKey ORDER BY season, episodeNum, id")
    suspend fun getEpisodes(playlistId: Long, seriesKey: String): List<EpisodeEntity>

    /**
     * Same ordering as getEpisodes, delivered as a Flow that re-emits whenever episodes changes.
     */
    @Query("SELECT * FROM episodes WHERE playlistId = :playlistId AND seriesKey = :seriesKey ORDER BY season, episodeNum, id")
    fun observeEpisodes(playlistId: Long, seriesKey: String): Flow<List<EpisodeEntity>>

    @Query("DELETE FROM episodes WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)

    @Query("DELETE FROM episodes WHERE playlistId = :playlistId AND seriesKey = :seriesKey")
    suspend fun deleteForSeries(playlistId: Long, seriesKey: String)

    /** Replaces every episode of the playlist. */
    @Transaction
    suspend fun replace(playlistId: Long, episodes: List<EpisodeEntity>) {
        // The delete must come first, because rows missing from [episodes] would otherwise survive
        // the insert.
        deleteForPlaylist(playlistId)
        insertAll(episodes)
    }

    /** Replaces the episodes of one series. */
    @Transaction
    suspend fun replaceForSeries(playlistId: Long, seriesKey: String, episodes: List<EpisodeEntity>) {
        // Scoped to one series, so the other series of the playlist keep their episodes.
        deleteForSeries(playlistId, seriesKey)
        insertAll(episodes)
    }
}
