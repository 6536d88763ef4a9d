/*
 * Keeps the user's settings in one Preferences DataStore, each value under its own key from
 * SettingsKeys, with enums saved by their constant name. Reads go through the settings flow, which
 * rebuilds a whole UiSettings on every change and fills each absent or unrecognised value from a
 * default UiSettings. Writes go through one setter per value, each a single-key edit, so readers
 * see the change on the flow's next emission.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's preferences, one store per process. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Saved by name, not label, so renaming a constant makes an already stored value fall back to the
 * default accent.
 */
enum class Accent(val label: String) { INFERNO("Inferno"), OCEAN("Ocean"), EMERALD("Emerald"), VIOLET("Violet"), GOLD("Gold") }

enum class AspectMode(val label: String) { FIT("Fit"), FILL("Fill"), ZOOM("Zoom") }

/** The user's settings over the DataStore, as [UiSettings] snapshots and one setter per value. */
class SettingsStore(context: Context) {
    private val store = context.dataStore

    /**
     * The arguments are passed by position, so their order must match the UiSettings constructor's
     * parameters or values land in the wrong fields.
     */
    val settings: Flow<UiSettings> = store.data.map { prefs ->
        val defaults = UiSettings()
        UiSettings(
            prefs[SettingsKeys.accentKey]?.let { name -> Accent.entries.firstOrNull { it.name == name } } ?: defaults.accent,
            prefs[SettingsKeys.amoledKey] ?: defaults.amoled,
            prefs[SettingsKeys.compactListKey] ?: defaults.compactList,
            prefs[SettingsKeys.showNumbersKey] ?: defaults.showNumbers,
            prefs[SettingsKeys.uiScaleKey] ?: defaults.uiScale,
            prefs[SettingsKeys.aspectKey]?.let { name -> AspectMode.entries.firstOrNull { it.name == name } } ?: defaults.aspect,
            prefs[SettingsKeys.activePlaylistKey] ?: defaults.activePlaylistId,
            prefs[SettingsKeys.lastChannelKey] ?: defaults.lastChannelId,
            prefs[SettingsKeys.portalUrlKey] ?: defaults.portalUrl,
            prefs[SettingsKeys.activatedKey] ?: defaults.activated,
            prefs[SettingsKeys.showAdultKey] ?: defaults.showAdult,
        )
    }

    suspend fun setAccent(accent: Accent) = set(SettingsKeys.accentKey, accent.name)

    suspend fun setAmoled(value: Boolean) = set(SettingsKeys.amoledKey, value)

    suspend fun setCompactList(value: Boolean) = set(SettingsKeys.compactListKey, value)

    suspend fun setShowNumbers(value: Boolean) = set(SettingsKeys.showNumbersKey, value)

    suspend fun setShowAdult(value: Boolean) = set(SettingsKeys.showAdultKey, value)

    /** Stored exactly as given, with no range check. */
    suspend fun setUiScale(scale: Float) = set(SettingsKeys.uiScaleKey, scale)

    suspend fun setAspect(aspect: AspectMode) = set(SettingsKeys.aspectKey, aspect.name)

    /**
     * SettingsTask treats an active playlist id of 0 as no playlist and skips its refresh work.
     */
    suspend fun setActivePlaylistId(id: Long) = set(SettingsKeys.activePlaylistKey, id)

    suspend fun setLastChannelId(id: Long) = set(SettingsKeys.lastChannelKey, id)

    /** Whitespace, then every leading and trailing slash, is trimmed: " host/path// " gives "host/path". */
    suspend fun setPortalUrl(url: String) = set(SettingsKeys.portalUrlKey, url.trim().trim('/'))

    suspend fun setActivated(value: Boolean) = set(SettingsKeys.activatedKey, value)

    /**
     * Each edit writes one key and suspends until DataStore has applied it.
     */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }
}
