package m3u

import android.content.Context
import android.net.Uri
import app.playlist.m3u.PlaylistParser
import network.HttpStatusException
import network.NetworkModule
import okhttp3.Request
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/** The entries of an M3U playlist and the guide addresses its header declares. */
data class M3uPlaylist(
    val channels: List<M3uChannel>,
    val epgUrls: List<String>,
) {
    companion object {
        /**
         * Downloads and parses the playlist at [url]: content:// and file:// through the
         * ContentResolver, anything else over HTTP with [userAgent] when given. Blocks: call it
         * off the main thread.
         */
        fun parse(context: Context, url: String, userAgent: String?): M3uPlaylist {
            val uri = Uri.parse(url)
            // The scheme is lowercased so "FILE" matches; a null scheme and every other scheme
            // go over HTTP.
            val scheme = uri.scheme?.lowercase()
            val stream: InputStream
            if (scheme != "content" && scheme != "file") {
                val request = Request.Builder().url(url).apply {
                    userAgent?.let { header("User-Agent", it) }
                }.build()
                val response = NetworkModule.httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    val code = response.code
                    throw HttpStatusException("HTTP $code", code)
                }
                val body = response.body ?: throw IOException("Empty response")
                stream = body.source().inputStream()
            } else {
                stream = context.contentResolver.openInputStream(uri) ?: throw IOException("Can't open file")
            }
            return stream.use { input ->
                PlaylistParser.parse(BufferedReader(InputStreamReader(input, Charsets.UTF_8), DEFAULT_BUFFER_SIZE * 8))
            }
        }
    }
}
