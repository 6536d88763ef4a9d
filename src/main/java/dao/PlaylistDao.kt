/*
 * Room access to the playlists table: listing and observing in id order, lookup by id or by
 * source, counting, insert, update and delete. portalPlaylists is a default method that delegates
 * to bySource with PORTAL.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.playlist.PlaylistEntity
import app.playlist.SourceType
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {
    /**
     * Re-emits the whole list, in id order, on every change to the table.
     */
    @Query("SELECT * FROM playlists ORDER BY id")
    fun observeAll(): Flow<List<PlaylistEntity>>

    @Query("SELECT * FROM playlists ORDER BY id")
    suspend fun getAll(): List<PlaylistEntity>

    @Query("SELECT * FROM playlists WHERE id = :id")
    suspend fun get(id: Long): PlaylistEntity?

    @Query("SELECT * FROM playlists WHERE source = :source")
    suspend fun bySource(source: SourceType): List<PlaylistEntity>

    /** The playlists the portal handed over. */
    suspend fun portalPlaylists(): List<PlaylistEntity> = bySource(SourceType.PORTAL)

    @Query("SELECT COUNT(*) FROM playlists")
    suspend fun count(): Int

    /**
     * Returns the row id of the new playlist.
     */
    @Insert
    suspend fun insert(playlist: PlaylistEntity): Long

    @Update
    suspend fun update(playlist: PlaylistEntity)

    /**
     * Removes the playlist row by id. The content DAOs have their own deleteForPlaylist queries
     * for that playlist's rows.
     */
    @Query("DELETE FROM playlists WHERE id = :id")
    suspend fun delete(id: Long)
}
