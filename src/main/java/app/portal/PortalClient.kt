package app.portal

import app.playlist3.PlaylistRepository
import app.settings.SettingsStore
import com.bralavo.app.data.portal.PortalAuthRequest
import com.bralavo.app.data.portal.PortalAuthResponse
import device.DeviceIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import network.NetworkModule
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Talks to the activation portal at the portal_url setting: it sends this device's MAC address and
 * key, and stores the playlists the portal lists for the device.
 */
class PortalClient(
    private val settings: SettingsStore,
    private val device: DeviceIdentity,
    private val playlists: PlaylistRepository,
    private val client: OkHttpClient = NetworkModule.httpClient,
) {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Asks the portal about this device. A linked device's playlists are stored (see
     * [PlaylistRepository.refreshPlaylists]) and their ids returned as [PortalStatus.Ready].
     */
    suspend fun resolvePortalStatus(): PortalStatus {
        val identity = device.getOrCreateId()
        val address = settings.settings.first().portalUrl
        val url = baseUrl(address)?.newBuilder()?.addPathSegments(AUTH_PATH)?.build()
            ?: return PortalStatus.Failed("The portal address \"$address\" is not valid.")
        val body = json.encodeToString(PortalAuthRequest.serializer(), PortalAuthRequest(identity.macAddress, identity.deviceKey))
        val request = Request.Builder().url(url).post(body.toRequestBody(JSON_TYPE)).build()
        val (code, text) = try {
            withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { it.code to it.body?.string().orEmpty() }
            }
        } catch (error: IOException) {
            return PortalStatus.Failed("Couldn't reach the portal. Check the connection and try again.")
        }
        // A refusal comes with an error code and a reply that says why, so the reply is read either way.
        val reply = runCatching { json.decodeFromString(PortalAuthResponse.serializer(), text) }.getOrNull()
            ?: return PortalStatus.Failed(
                if (code in 200..299) "The portal's answer could not be read." else "The portal answered with an error (HTTP $code)."
            )
        if (code !in 200..299 || !reply.status.equals("active", ignoreCase = true)) {
            return PortalStatus.Empty(reply.message ?: "This device is not registered yet.")
        }
        val ids = playlists.refreshPlaylists(reply.playlists)
        if (ids.isEmpty()) {
            return PortalStatus.Empty(reply.message ?: "No playlist is linked to this device yet. Add one on the portal.")
        }
        return PortalStatus.Ready(ids)
    }

    /** Syncs the given portal playlists: all of them when [force], otherwise those not synced for a day. */
    suspend fun prefetch(ids: List<Long>, force: Boolean) {
        for (id in ids) {
            playlists.refreshIfStale(id, if (force) 0L else STALE_AFTER_MS)
        }
    }

    /** The stored address, with https:// assumed when it names no scheme (the screen shows it without one). */
    private fun baseUrl(address: String): HttpUrl? =
        (if ("://" in address) address else "https://$address").toHttpUrlOrNull()

    private companion object {
        const val AUTH_PATH = "api/device/auth"
        const val STALE_AFTER_MS = 24 * 60 * 60 * 1000L
        val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
