package di

import androidx.room.Room
import app.coroutine.SessionHelper
import app.playlist3.ContentRepository
import app.playlist3.PlaylistRepository
import app.session.SessionManager
import app.settings.SettingsStore
import com.bralavo.app.NeroApp
import com.bralavo.app.data.db.NeroDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the screens and view models share: built once in NeroApp.onCreate. */
class AppContainer(val app: NeroApp) {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val database: NeroDatabase = Room.databaseBuilder(app.applicationContext, NeroDatabase::class.java, "nero.db").build()

    val settings = SettingsStore(app)

    val playlistRepository = PlaylistRepository(app, database, settings)

    val contentRepository = ContentRepository(database)

    val sessionManager = SessionManager(playlistRepository)

    /** The radio player, shared by the radio and search screens so one station plays at a time. */
    val radioSession = SessionHelper(app)
}
