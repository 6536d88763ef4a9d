package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The one OkHttp client of the app: images, playlists, the Xtream API, the portal and playback. */
object NetworkModule {
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()
}
