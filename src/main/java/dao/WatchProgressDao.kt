package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.playlist.WatchProgressEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WatchProgressDao {
    @Upsert
    suspend fun upsert(progress: WatchProgressEntity)

    @Query("SELECT * FROM watch_progress WHERE `key` = :key")
    suspend fun getProgress(key: String): WatchProgressEntity?

    /** Continue watching: started (over a minute in) and not nearly finished, latest first. */
    @Query(
        """
        SELECT * FROM watch_progress
        WHERE playlistId = :playlistId AND kind = :kind AND positionMs > 60000 AND positionMs < durationMs * 0.95
        ORDER BY updatedAt DESC LIMIT :limit
        """
    )
    fun observeInProgress(playlistId: Long, kind: String, limit: Int): Flow<List<WatchProgressEntity>>

    @Query("DELETE FROM watch_progress WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)
}
