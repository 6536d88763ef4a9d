/*
 * Stores one channel of a playlist as a Room row. The unique index on playlistId and streamKey
 * allows each stream key at most once per playlist. The other indices serve lookups by category,
 * favourite flag and kind within a playlist.
 */
package app.playlist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One channel row. A new channel has id 0, is not a favourite, has favoriteOrder 0 and is not
 * hidden.
 */
@Entity(
    tableName = "channels",
    indices = [
        Index(value = ["playlistId", "streamKey"], unique = true),
        Index(value = ["playlistId", "categoryId"]),
        Index(value = ["playlistId", "isFavorite"]),
        Index(value = ["playlistId", "kind"]),
    ],
)
/**
 * In the table the kind column defaults to "live", but Kotlin callers must always pass kind.
 */
data class ChannelEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val playlistId: Long,
    val streamKey: String,
    val name: String,
    val logo: String?,
    val categoryId: String,
    val tvgId: String?,
    val streamUrl: String,
    val userAgent: String?,
    val referrer: String? = null,
    val xtreamStreamId: Long? = null,
    val number: Int,
    val sortOrder: Int,
    val isFavorite: Boolean = false,
    val favoriteOrder: Int = 0,
    val hidden: Boolean = false,
    @ColumnInfo(defaultValue = "live") val kind: String,
)
