package dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.playlist.MovieEntity

@Dao
interface MovieDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(movies: List<MovieEntity>)

    /** Drops the rows a sync run stamped with [syncGen] did not write again. */
    @Query("DELETE FROM movies WHERE playlistId = :playlistId AND syncGen != :syncGen")
    suspend fun deleteSyncedBefore(playlistId: Long, syncGen: Long)

    @Query("SELECT * FROM movies WHERE id = :id")
    suspend fun getMovieById(id: Long): MovieEntity?

    @Query("SELECT * FROM movies WHERE playlistId = :playlistId AND streamKey = :streamKey")
    suspend fun getByKey(playlistId: Long, streamKey: String): MovieEntity?

    @Query("SELECT COUNT(*) FROM movies WHERE playlistId = :playlistId")
    suspend fun count(playlistId: Long): Int

    @Query(
        """
        SELECT * FROM movies WHERE playlistId = :playlistId AND (:includeAdult OR isAdult = 0)
          AND name LIKE '%' || :query || '%'
        ORDER BY added DESC LIMIT :limit
        """
    )
    suspend fun search(playlistId: Long, includeAdult: Boolean, query: String, limit: Int): List<MovieEntity>

    /** Movies of a category (null: every category), newest first. */
    @Query(
        """
        SELECT * FROM movies
        WHERE playlistId = :playlistId AND (:categoryId IS NULL OR categoryId = :categoryId) AND (:includeAdult OR isAdult = 0)
        ORDER BY added DESC, id
        """
    )
    fun paging(playlistId: Long, categoryId: String?, includeAdult: Boolean): PagingSource<Int, MovieEntity>

    /** Favourite movies, the last one added first. */
    @Query(
        """
        SELECT m.* FROM movies m JOIN favorites f
          ON f.playlistId = m.playlistId AND f.kind = 'movie' AND f.itemKey = m.streamKey
        WHERE m.playlistId = :playlistId AND (:includeAdult OR m.isAdult = 0)
        ORDER BY f.addedAt DESC
        """
    )
    fun favoritesPaging(playlistId: Long, includeAdult: Boolean): PagingSource<Int, MovieEntity>

    @Query("DELETE FROM movies WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)
}
