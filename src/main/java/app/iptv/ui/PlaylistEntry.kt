package app.iptv.ui

/** A playlist the user asked to add, as the add-playlist dialog hands it to [PlaylistViewModel.add]. */
sealed interface PlaylistEntry

/**
 * An M3U playlist: a link, or the content:// address of a chosen file. A blank [name] or [epgUrl]
 * means none was given.
 */
data class M3uSource(val name: String, val url: String, val epgUrl: String, val userAgent: String?) : PlaylistEntry

/** An Xtream Codes account on [server]. A blank [name] means none was given. */
data class XtreamSource(val name: String, val server: String, val username: String, val password: String) : PlaylistEntry

/**
 * The add-playlist dialog's state: [loading] while an add runs, [error] when the last one failed,
 * [added] once it went through (the screen then closes the dialog).
 */
data class PlaylistUiState(val loading: Boolean = false, val error: String? = null, val added: Boolean = false)
