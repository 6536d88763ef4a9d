package app.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One playlist source. A new playlist has id 0, source MANUAL, no remoteId, never synced, and
 * plays "ts" unless told otherwise.
 */
@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val name: String,
    val type: PlaylistType,
    val url: String,
    val username: String? = null,
    val password: String? = null,
    val epgUrl: String? = null,
    val userAgent: String?,
    val outputFormat: String = "ts",
    val source: SourceType = SourceType.MANUAL,
    val remoteId: String? = null,
    val lastSync: Long = 0L,
    val lastEpgSync: Long = 0L,
    val accountStatus: String? = null,
    val expiresAt: Long? = null,
    val maxConnections: Int? = null,
)
