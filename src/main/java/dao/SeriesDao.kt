package dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.playlist.SeriesEntity

@Dao
interface SeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(series: List<SeriesEntity>)

    /** Drops the rows a sync run stamped with [syncGen] did not write again. */
    @Query("DELETE FROM series WHERE playlistId = :playlistId AND syncGen != :syncGen")
    suspend fun deleteSyncedBefore(playlistId: Long, syncGen: Long)

    @Query("SELECT * FROM series WHERE id = :id")
    suspend fun get(id: Long): SeriesEntity?

    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND seriesKey = :seriesKey")
    suspend fun getSeries(playlistId: Long, seriesKey: String): SeriesEntity?

    @Query("SELECT COUNT(*) FROM series WHERE playlistId = :playlistId")
    suspend fun count(playlistId: Long): Int

    /** Fills in details from the provider; a null value keeps what is stored. */
    @Query("UPDATE series SET plot = COALESCE(:plot, plot), actors = COALESCE(:actors, actors), backdrop = COALESCE(:backdrop, backdrop), genre = COALESCE(:genre, genre) WHERE id = :id")
    suspend fun updateDetails(id: Long, plot: String?, actors: String?, backdrop: String?, genre: String?)

    @Query(
        """
        SELECT * FROM series WHERE playlistId = :playlistId AND (:includeAdult OR isAdult = 0)
          AND name LIKE '%' || :query || '%'
        ORDER BY lastModified DESC LIMIT :limit
        """
    )
    suspend fun search(playlistId: Long, includeAdult: Boolean, query: String, limit: Int): List<SeriesEntity>

    /** Series of a category (null: every category), last modified first. */
    @Query(
        """
        SELECT * FROM series
        WHERE playlistId = :playlistId AND (:categoryId IS NULL OR categoryId = :categoryId) AND (:includeAdult OR isAdult = 0)
        ORDER BY lastModified DESC, id
        """
    )
    fun paging(playlistId: Long, categoryId: String?, includeAdult: Boolean): PagingSource<Int, SeriesEntity>

    /** Favourite series, the last one added first. */
    @Query(
        """
        SELECT s.* FROM series s JOIN favorites f
          ON f.playlistId = s.playlistId AND f.kind = 'series' AND f.itemKey = s.seriesKey
        WHERE s.playlistId = :playlistId AND (:includeAdult OR s.isAdult = 0)
        ORDER BY f.addedAt DESC
        """
    )
    fun favoritesPaging(playlistId: Long, includeAdult: Boolean): PagingSource<Int, SeriesEntity>

    @Query("DELETE FROM series WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)
}
