package app.playback

/** What is saved with the position of one queued item: its playlist, key, kind and labels. */
internal data class PlaybackProgress(
    val playlistId: Long,
    val mediaKey: String,
    val mediaKind: String,
    val title: String,
    val posterUrl: String?,
)
