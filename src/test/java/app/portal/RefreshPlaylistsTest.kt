/*
 * Checks how refreshPlaylists reconciles the portal's list with the stored portal playlists. Two
 * portal rows are seeded straight through the DAO, and a two-entry list is decoded from JSON as
 * the portal client would hand it over. An entry whose id matches a stored remoteId keeps its row
 * and the fields the portal does not send. A credential link becomes an Xtream account, and a
 * stored portal playlist missing from the list is deleted. The returned ids follow the list's
 * order.
 */
package app.portal

import androidx.test.core.app.ApplicationProvider
import app.playlist.PlaylistEntity
import app.playlist.PlaylistType
import app.playlist.SourceType
import com.bralavo.app.NeroApp
import com.bralavo.app.data.portal.PortalPlaylist
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The portal's playlist list, as the portal client hands it over, replacing the stored portal playlists. */
@RunWith(RobolectricTestRunner::class)
class RefreshPlaylistsTest {
    private val app = ApplicationProvider.getApplicationContext<NeroApp>()

    @Test
    fun portalListReplacesTheStoredPortalPlaylists() = runBlocking {
        val repository = app.container.playlistRepository
        val dao = repository.playlistDao
        // This row has a guide address, which the portal's entry for "news" does not send.
        val newsId = dao.insert(
            PlaylistEntity(
                name = "News", type = PlaylistType.M3U, url = "http://127.0.0.1:9/news.m3u", epgUrl = "http://127.0.0.1:9/guide.xml",
                userAgent = null, source = SourceType.PORTAL, remoteId = "news",
            )
        )
        // "old" is not in the portal's list, so this row is expected to be removed.
        val oldId = dao.insert(
            PlaylistEntity(name = "Old", type = PlaylistType.M3U, url = "http://127.0.0.1:9/old.m3u", userAgent = null, source = SourceType.PORTAL, remoteId = "old")
        )
        val listed = Json.decodeFromString(
            ListSerializer(PortalPlaylist.serializer()),
            """[{"id":"tv","name":"TV","type":"m3u","url":"http://127.0.0.1:9/get.php?username=u&password=p&type=m3u_plus&output=m3u8"},
                {"id":"news","name":"News","type":"m3u","url":"http://127.0.0.1:9/news.m3u"}]""",
        )

        // Ids come back in the order of the list: the new "tv" account first, then "news".
        val ids = repository.refreshPlaylists(listed)

        val tv = dao.get(ids[0])!!
        // The get.php query supplies the username, the password and the output format.
        assertEquals(listOf(PlaylistType.XTREAM, "u", "p", "m3u8"), listOf(tv.type, tv.username, tv.password, tv.outputFormat))
        // The stored address keeps only the scheme, the host and the port.
        assertEquals("http://127.0.0.1:9", tv.url)
        assertEquals(newsId, ids[1])
        // The matched row keeps its stored guide address even though the portal's entry has none.
        assertEquals("http://127.0.0.1:9/guide.xml", dao.get(newsId)!!.epgUrl)
        assertNull(dao.get(oldId))
    }
}
