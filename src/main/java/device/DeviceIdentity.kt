package device

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import java.security.SecureRandom

/**
 * The MAC address and device key the user enters on the portal. Both are made once, on first use,
 * and kept in the settings (device_mac, device_key), so they stay the same across restarts.
 */
class DeviceIdentity(private val dataStore: DataStore<Preferences>) {
    private val random = SecureRandom()

    /** Returns the stored identity, making and storing whatever part of it is missing. */
    suspend fun getOrCreateId(): DeviceInfo {
        // One edit reads and fills both values, so two first calls at once end with one identity.
        val preferences = dataStore.edit { prefs ->
            if (prefs[SettingsKeys.deviceMacKey].isNullOrEmpty()) {
                prefs[SettingsKeys.deviceMacKey] = newMac()
            }
            if (prefs[SettingsKeys.deviceKeyKey].isNullOrEmpty()) {
                prefs[SettingsKeys.deviceKeyKey] = newKey()
            }
        }
        return DeviceInfo(preferences[SettingsKeys.deviceMacKey]!!, preferences[SettingsKeys.deviceKeyKey]!!)
    }

    /** Apps can't read the hardware MAC address, so a random locally administered unicast one is made. */
    private fun newMac(): String {
        val bytes = ByteArray(6).also(random::nextBytes)
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        return bytes.joinToString(":") { "%02X".format(it.toInt() and 0xFF) }
    }

    /** Eight characters, without the easily confused 0/O and 1/I, for typing on the portal. */
    private fun newKey(): String = String(CharArray(8) { KEY_ALPHABET[random.nextInt(KEY_ALPHABET.length)] })

    private companion object {
        const val KEY_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
