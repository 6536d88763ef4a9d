/*
 * Room queries over the epg_programs table, all scoped to one playlist except deleteEndedBefore.
 * Programmes are matched to channels through channelTvgId. A programme overlaps a window when it
 * stops after the window's start and starts before its end, so one running across either edge is
 * included. Queries returning Flow re-emit whenever the table changes. The delete queries clear
 * rows by channel, by end time or by playlist.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.playlist.EpgProgram
import kotlinx.coroutines.flow.Flow

@Dao
interface EpgProgramDao {
    /**
     * Counts programmes not yet over at [now], the one airing included: a programme stopping at
     * 13:00 counts when now is 12:30.
     */
    @Query(
        """
        SELECT COUNT(*) FROM epg_programs
        WHERE playlistId = :playlistId AND channelTvgId = :tvgId AND stop > :now
        """
    )
    suspend fun countUpcoming(playlistId: Long, now: Long, tvgId: String): Int

    /** Programmes of one channel that overlap [from] … [to], by start time. */
    @Query(
        """
        SELECT * FROM epg_programs
        WHERE playlistId = :playlistId AND channelTvgId = :tvgId AND stop > :from AND start < :to
        ORDER BY start
        """
    )
    fun programsInRange(playlistId: Long, from: Long, to: Long, tvgId: String): Flow<List<EpgProgram>>

    /** Guide rows: programmes overlapping [from] … [to] of the visible live channels of a category. */
    @Query(
        """
        SELECT p.* FROM epg_programs p
        WHERE p.playlistId = :playlistId AND p.stop > :from AND p.start < :to
          AND p.channelTvgId IN (
              SELECT c.tvgId FROM channels c
              WHERE c.playlistId = :playlistId AND c.kind = 'live' AND c.hidden = 0 AND c.tvgId IS NOT NULL
                AND (:categoryId IS NULL OR c.categoryId = :categoryId)
                AND (:favoritesOnly = 0 OR c.isFavorite = 1)
          )
        ORDER BY p.start
        """
    )
    /**
     * A null categoryId keeps every category. Room binds favoritesOnly as 0 or 1, so false lets
     * every channel through. A channel without a tvgId never contributes rows.
     */
    fun observeGuide(playlistId: Long, from: Long, to: Long, categoryId: String?, favoritesOnly: Boolean): Flow<List<EpgProgram>>

    /**
     * No conflict strategy is set, so Room's default ABORT applies: a row clashing with an
     * existing key fails the call.
     */
    @Insert
    suspend fun insertAll(programs: List<EpgProgram>)

    @Query("DELETE FROM epg_programs WHERE playlistId = :playlistId AND channelTvgId = :tvgId")
    suspend fun deleteForChannel(playlistId: Long, tvgId: String)

    /**
     * Not limited to a playlist: every programme whose stop is before [time] is removed.
     */
    @Query("DELETE FROM epg_programs WHERE stop < :time")
    suspend fun deleteEndedBefore(time: Long)

    @Query("DELETE FROM epg_programs WHERE playlistId = :playlistId")
    suspend fun deleteForPlaylist(playlistId: Long)
}
