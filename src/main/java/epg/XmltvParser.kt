package epg

import android.util.Xml
import app.playlist.EpgProgram
import network.HttpStatusException
import network.NetworkModule
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.io.InputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** One programme read from an XMLTV document; start and stop in epoch milliseconds. */
data class XmltvProgramme(
    val channelId: String,
    val title: String,
    val description: String?,
    val start: Long,
    val stop: Long,
)

/**
 * Reads XMLTV guides: `<tv><programme start="20240101120000 +0100" stop="…" channel="id">` with
 * `<title>` and `<desc>`. Only programmes of the wanted channels that overlap the window are kept.
 */
object XmltvParser {
    private const val BATCH_SIZE = 500

    /**
     * Downloads the guide at [url] (with [userAgent] when given) and returns its programmes for
     * [channelIds] that overlap [from] … [to]. Blocks: call it off the main thread.
     */
    fun parse(url: String, userAgent: String?, playlistId: Long, channelIds: Set<String>, from: Long, to: Long): List<EpgProgram> {
        val request = Request.Builder().url(url).apply { userAgent?.let { header("User-Agent", it) } }.build()
        NetworkModule.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusException("EPG HTTP ${response.code}", response.code)
            val body = response.body ?: throw IOException("Empty response")
            return body.byteStream().use { input ->
                batches(input, channelIds, from, to).flatten().map {
                    EpgProgram(0L, playlistId, it.channelId, it.start, it.stop, it.title, it.description)
                }.toList()
            }
        }
    }

    /** Streams the programmes of [input] in batches, keeping those of [wanted] channels in the window. */
    fun batches(input: InputStream, wanted: Set<String>, from: Long, to: Long): Sequence<List<XmltvProgramme>> = sequence {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)
        var batch = ArrayList<XmltvProgramme>(BATCH_SIZE)
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "programme") {
                val programme = readProgramme(parser)
                if (programme != null && programme.channelId in wanted && programme.stop > from && programme.start < to) {
                    batch.add(programme)
                    if (batch.size >= BATCH_SIZE) {
                        yield(batch)
                        batch = ArrayList(BATCH_SIZE)
                    }
                }
            }
            event = parser.next()
        }
        if (batch.isNotEmpty()) yield(batch)
    }

    /** Reads one programme element, leaving the parser on its end tag; null when a time is missing. */
    private fun readProgramme(parser: XmlPullParser): XmltvProgramme? {
        val channel = parser.getAttributeValue(null, "channel")
        val start = parseTime(parser.getAttributeValue(null, "start"))
        val stop = parseTime(parser.getAttributeValue(null, "stop"))
        var title: String? = null
        var description: String? = null
        val depth = parser.depth
        while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == depth)) {
            if (parser.eventType == XmlPullParser.END_DOCUMENT) break
            if (parser.eventType != XmlPullParser.START_TAG || parser.depth != depth + 1) continue
            when (parser.name) {
                "title" -> if (title == null) title = parser.nextText().trim()
                "desc" -> if (description == null) description = parser.nextText().trim()
            }
        }
        if (channel == null || start == null || stop == null) return null
        return XmltvProgramme(channel, title?.ifEmpty { null } ?: "No title", description?.ifEmpty { null }, start, stop)
    }

    /** "20240101120000 +0100" as epoch milliseconds; without an offset the time is UTC. */
    fun parseTime(value: String?): Long? {
        val text = value?.trim() ?: return null
        if (text.length < 14) return null
        val withOffset = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        withOffset.parse(text, ParsePosition(0))?.let { return it.time }
        val utc = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return utc.parse(text.substring(0, 14), ParsePosition(0))?.time
    }
}
