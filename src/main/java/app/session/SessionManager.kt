package app.session

import app.playlist3.PlaylistRepository

/** Decides where the app starts: a user is in once a playlist is stored, from the portal or added by hand. */
class SessionManager(private val playlists: PlaylistRepository) {
    suspend fun isLoggedIn(): Boolean = playlists.hasAnyPlaylist()
}
