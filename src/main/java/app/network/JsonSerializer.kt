package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import network.HttpStatusException
import network.NetworkModule
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/** JSON over the app's HTTP client: GET a URL, with the playlist's user agent when it has one. */
object JsonSerializer {
    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** Reads the whole response as one JSON element. A non-2xx status throws [HttpStatusException]. */
    suspend fun fetch(url: String, userAgent: String?): JsonElement = withContext(Dispatchers.IO) {
        execute(url, userAgent).use { response ->
            val body = response.body?.string() ?: throw IOException("Empty response")
            json.parseToJsonElement(body)
        }
    }

    /**
     * Hands the response body to [handler] as a stream, for lists too big to hold in memory. It
     * blocks; XtreamApi.runRequest calls it on the IO dispatcher.
     */
    suspend fun executeReturnStream(
        url: String,
        userAgent: String?,
        handler: suspend (JsonStreamParser, InputStream) -> Unit,
    ) {
        execute(url, userAgent).use { response ->
            val body = response.body ?: throw IOException("Empty response")
            body.byteStream().use { input -> handler(JsonStreamParser(), input) }
        }
    }

    private fun execute(url: String, userAgent: String?): Response {
        val builder = Request.Builder().url(url)
        userAgent?.let { builder.header("User-Agent", it) }
        val response = NetworkModule.httpClient.newCall(builder.build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw HttpStatusException("HTTP ${response.code}", response.code)
        }
        return response
    }
}
