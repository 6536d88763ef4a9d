package app.xtream

import android.util.JsonReader
import android.util.JsonToken
import network.HttpStatusException
import network.NetworkModule
import okhttp3.Request

/**
 * Streams the JSON-array response of [action] and dispatches each object
 * to [handler] as a flat `Map<String, String?>`. Numbers are captured
 * as their raw lexical form (e.g. `"1234"` or `"1234.5"`) so the
 * caller can route them through `toIntOrNull()` / `toLongOrNull()` /
 * `toDoubleOrNull()`.
 *
 * Never reads the whole body into memory: objects are parsed one at a
 * time from the response stream and the field map is reused for each.
 *
 * A non-successful response throws [HttpStatusException]; a body that is not
 * a top-level array is skipped, and malformed JSON makes the inner
 * `JsonReader` throw.
 */
suspend fun XtreamApi.runRequest(action: String, handler: suspend (Map<String, String?>) -> Unit) {
    val request = Request.Builder()
        .url(callApi(action))
        .also { builder -> userAgent?.let { builder.header("User-Agent", it) } }
        .build()
    NetworkModule.httpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw HttpStatusException("HTTP ${response.code}", response.code)
        // A missing body returns without ever calling handler.
        val body = response.body ?: return
        // use{} closes the JsonReader even when the handler throws or
        // the JSON is malformed.
        JsonReader(body.source().inputStream().reader()).use { reader ->
            reader.isLenient = true
            // A non-array body also returns normally with no handler calls, and use still closes
            // the reader.
            if (reader.peek() != JsonToken.BEGIN_ARRAY) return@use
            reader.beginArray()
            // One map is cleared and reused for each object, so handler must copy anything it
            // keeps past the call.
            val fields = HashMap<String, String?>(32)
            while (reader.hasNext()) {
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    reader.skipValue()
                    continue
                }
                fields.clear()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    // Nested arrays and objects are skipped, so only scalar fields reach the map.
                    when (reader.peek()) {
                        JsonToken.STRING, JsonToken.NUMBER ->
                            fields[key] = reader.nextString()
                        JsonToken.BOOLEAN ->
                            fields[key] = if (reader.nextBoolean()) "1" else "0"
                        JsonToken.NULL -> {
                            reader.nextNull()
                            // Null is stored as a present key mapped to null, which differs from
                            // an absent key.
                            fields[key] = null
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                handler(fields)
            }
            reader.endArray()
        }
    }
}
