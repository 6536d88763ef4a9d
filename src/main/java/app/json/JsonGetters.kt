package app.json

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Xtream panels send numbers both as JSON numbers and as strings ("12", "12.0"): each getter reads
// either, and gives null when the key is absent, null, not a scalar, or not a number.

fun JsonObject.getString(key: String): String? {
    val value = this[key] as? JsonPrimitive ?: return null
    return if (value is JsonNull) null else value.content
}

fun JsonObject.getLong(key: String): Long? {
    val text = getString(key)?.trim() ?: return null
    return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong()
}

fun JsonObject.getInt(key: String): Int? = getLong(key)?.toInt()
