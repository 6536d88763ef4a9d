package di

import com.bralavo.app.NeroApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the screens and view models share: built once in NeroApp.onCreate. */
class AppContainer(val app: NeroApp) {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
