/*
 * Room access to favourites, each matched on playlistId, kind and itemKey. insert replaces on
 * conflict, so marking an item twice keeps a single row. Deleting an item that is not a favourite
 * does nothing.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.playlist.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/** Favourite movies and series, keyed by kind ("movie", "series") and the item's key. */
@Dao
interface FavoriteDao {
    /**
     * EXISTS yields 0 or 1, which is read as a Boolean. A null kind or itemKey compares as NULL in
     * SQL, so the result is then false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE playlistId = :playlistId AND kind = :kind AND itemKey = :itemKey)")
    fun observeIsFavorite(playlistId: Long, kind: String?, itemKey: String?): Flow<Boolean>

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE playlistId = :playlistId AND kind = :kind AND itemKey = :itemKey)")
    suspend fun isFavorite(playlistId: Long, kind: String?, itemKey: String?): Boolean

    /**
     * REPLACE means adding an existing favourite again overwrites its row with the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: FavoriteEntity)

    @Query("DELETE FROM favorites WHERE playlistId = :playlistId AND kind = :kind AND itemKey = :itemKey")
    suspend fun delete(playlistId: Long, kind: String?, itemKey: String?)

    @Query("DELETE FROM favorites WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)
}
