package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.playlist.CategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    /** The categories of one kind ("live", "radio", "movie", "series"), adult ones only when asked. */
    @Query(
        """
        SELECT * FROM categories WHERE playlistId = :playlistId AND kind = :kind AND (:includeAdult OR isAdult = 0)
        ORDER BY sortOrder
        """
    )
    fun observe(playlistId: Long, kind: String, includeAdult: Boolean): Flow<List<CategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<CategoryEntity>)

    @Query("DELETE FROM categories WHERE playlistId = :playlistId AND kind IN (:kinds)")
    suspend fun deleteKinds(playlistId: Long, kinds: List<String>)

    @Query("DELETE FROM categories WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)

    /** Replaces the categories of the given kinds; categories of other kinds stay. */
    @Transaction
    suspend fun replace(playlistId: Long, kinds: List<String>, categories: List<CategoryEntity>) {
        deleteKinds(playlistId, kinds)
        insertAll(categories)
    }
}
