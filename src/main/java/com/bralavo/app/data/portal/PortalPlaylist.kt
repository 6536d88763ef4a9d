/*
 * One playlist entry of a portal auth response; snake_case JSON keys map to the camelCase fields.
 */
package com.bralavo.app.data.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields missing from the JSON default to null.
 */
@Serializable
data class PortalPlaylist(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    val username: String? = null,
    val password: String? = null,
    @SerialName("epg_url") val epgUrl: String? = null,
    @SerialName("user_agent") val userAgent: String? = null,
    @SerialName("output_format") val outputFormat: String? = null,
)
