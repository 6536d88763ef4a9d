package app.session

import androidx.test.core.app.ApplicationProvider
import com.bralavo.app.NeroApp
import di.AppContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gate's rule: a user is in once a playlist is stored, also after a restart. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val app = ApplicationProvider.getApplicationContext<NeroApp>()

    @Test
    fun inOnceAPlaylistExists() = runBlocking {
        assertFalse(app.container.sessionManager.isLoggedIn())
        app.container.playlistRepository.addM3uPlaylist("TV", "http://127.0.0.1:9/playlist.m3u", null, null)
        assertTrue(AppContainer(app).sessionManager.isLoggedIn())
    }
}
