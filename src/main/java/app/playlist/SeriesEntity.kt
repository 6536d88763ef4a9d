package app.playlist

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/** One series of a playlist's library; episodes refer to it by seriesKey. */
@Entity(
    tableName = "series",
    indices = [
        Index(value = ["playlistId", "seriesKey"], unique = true),
        Index(value = ["playlistId", "categoryId", "lastModified"]),
        Index(value = ["playlistId", "lastModified"]),
    ],
)
data class SeriesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val playlistId: Long,
    val seriesKey: String,
    val name: String,
    val cover: String?,
    val backdrop: String?,
    val categoryId: String,
    val rating: Double?,
    val year: Int?,
    val genre: String?,
    val plot: String?,
    val actors: String?,
    val lastModified: Long,
    val xtreamId: Long?,
    val isAdult: Boolean,
    val syncGen: Long,
) {
    /** A series as a sync writes it: id 0, and no backdrop or actors until its details load. */
    @Ignore
    constructor(
        playlistId: Long, seriesKey: String, name: String, cover: String?, categoryId: String, rating: Double?,
        year: Int?, genre: String?, plot: String?, lastModified: Long, xtreamId: Long?, isAdult: Boolean, syncGen: Long,
    ) : this(0L, playlistId, seriesKey, name, cover, null, categoryId, rating, year, genre, plot, null, lastModified, xtreamId, isAdult, syncGen)
}
