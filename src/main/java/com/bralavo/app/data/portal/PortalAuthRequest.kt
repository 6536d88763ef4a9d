/*
 * Request body for the activation portal: this device's MAC address and key, plus app and device
 * details.
 */
package com.bralavo.app.data.portal

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device defaults come from Build at construction; a null release becomes an empty string.
 */
@Serializable
data class PortalAuthRequest(
    val mac: String,
    @SerialName("device_key") val deviceKey: String,
    val app: String = "BralaVo",
    @SerialName("app_version") val appVersion: String = "1.1.0",
    @SerialName("device_model") val deviceModel: String = Build.MANUFACTURER + " " + Build.MODEL,
    @SerialName("android_version") val androidVersion: String = Build.VERSION.RELEASE ?: "",
)
