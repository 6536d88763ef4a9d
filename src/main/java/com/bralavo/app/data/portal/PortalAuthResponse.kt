package com.bralavo.app.data.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Portal reply to an auth request. Only status is required. message and expires_at may be null,
 * and playlists falls back to an empty list.
 */
@Serializable
data class PortalAuthResponse(
    val status: String,
    val message: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    val playlists: List<PortalPlaylist> = emptyList(),
) {
    /** No-argument default: status "pending" with a not-registered message, no expiry and no playlists. */
    constructor() : this("pending", "This device is not registered yet.", null, emptyList())
}
