/*
 * Serves a four-channel M3U and an XMLTV guide from a loopback MockWebServer, then adds and syncs
 * that playlist through the app's own repository. A failing flag makes every later request return
 * 500, which tests flip after start(). awaitValue reads view-model StateFlows by running the main
 * looper until a predicate holds.
 */
package app.home

import android.os.Looper
import com.bralavo.app.NeroApp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A live playlist of four channels in two groups, with a guide for "News One", added and synced
 * through the app's own container from a server on 127.0.0.1.
 */
internal class LiveFixture {
    private val server = MockWebServer()
    val app = RuntimeEnvironment.getApplication() as NeroApp
    var playlistId = 0L
        private set

    /** While set, the server answers every request with an error. */
    var failing = false

    /**
     * The dispatcher is set before the server starts, and the playlist is added only after the
     * server is up, because it records the server's URL.
     */
    fun start(): LiveFixture {
        server.dispatcher = object : Dispatcher() {
            // failing is read on each request, so setting it after start() affects every later
            // fetch.
            override fun dispatch(request: RecordedRequest): MockResponse = if (failing) {
                MockResponse().setResponseCode(500)
            } else when (request.requestUrl!!.encodedPath) {
                "/list.m3u" -> MockResponse().setBody(m3u())
                "/guide.xml" -> MockResponse().setBody(xmltv())
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        runBlocking {
            val repository = app.container.playlistRepository
            playlistId = repository.addM3uPlaylist("Home", server.url("/list.m3u").toString(), null, null)
            // alsoEpg is left at its default, unlike GuideTest, which passes false explicitly;
            // check throws if the sync fails.
            check(repository.syncChannels(playlistId, alsoLibrary = false))
        }
        return this
    }

    fun stop() {
        server.shutdown()
    }

    /**
     * url-tvg points at this server's guide; only News One has a tvg-id, and it matches the
     * guide's channel "news.one".
     */
    private fun m3u() = """
        #EXTM3U url-tvg="${server.url("/guide.xml")}"
        #EXTINF:-1 tvg-id="news.one" group-title="News",News One
        http://stream.test/news1.ts
        #EXTINF:-1 group-title="News",News Two
        http://stream.test/news2.ts
        #EXTINF:-1 group-title="Sport",Sport One
        http://stream.test/sport1.ts
        #EXTINF:-1 group-title="Sport",Sport Two
        http://stream.test/sport2.ts
    """.trimIndent()

    private fun xmltv(): String {
        // XMLTV timestamps are written in UTC with a numeric offset; Locale.US keeps the digits
        // ASCII.
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // Offsets are in minutes from now: Morning News runs from −30 to +30, so it is on now, and
        // Weather runs from +30 to +90.
        fun at(minutes: Int) = format.format(Date(now + minutes * 60_000L))
        return """<?xml version="1.0" encoding="UTF-8"?>
            <tv>
              <programme start="${at(-30)}" stop="${at(30)}" channel="news.one"><title>Morning News</title></programme>
              <programme start="${at(30)}" stop="${at(90)}" channel="news.one"><title>Weather</title></programme>
            </tv>"""
    }
}

/**
 * Runs the main looper (where view-model coroutines run) until the flow's value satisfies
 * [predicate], and returns that value.
 */
internal fun <T> StateFlow<T>.awaitValue(predicate: (T) -> Boolean): T {
    val deadline = System.currentTimeMillis() + 5_000
    while (true) {
        // idle runs the main-looper tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        val current = value
        if (predicate(current)) {
            return current
        }
        // The deadline is checked after each read, so at least one value is always tested; the
        // wait lasts about 5 seconds.
        check(System.currentTimeMillis() < deadline) { "Timed out; last value: $current" }
        Thread.sleep(10)
    }
}
