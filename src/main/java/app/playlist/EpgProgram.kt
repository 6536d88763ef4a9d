package app.playlist

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One guide programme of a channel (by its tvg id); start and stop in epoch milliseconds. */
@Entity(
    tableName = "epg_programs",
    indices = [Index(value = ["playlistId", "channelTvgId", "start"])],
)
data class EpgProgram(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val playlistId: Long,
    val channelTvgId: String,
    val start: Long,
    val stop: Long,
    val title: String,
    val description: String?,
)
