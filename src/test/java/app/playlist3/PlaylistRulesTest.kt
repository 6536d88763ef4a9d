/*
 * Checks how a synced M3U file is split into live, radio, movie and series rows, how repeated
 * stream addresses are keyed, and which XMLTV programmes XmltvParser.batches keeps for a set of
 * channels and a time window. syncFile writes the text to the cache dir, adds it through the
 * container's playlist repository and syncs channels without guide or library. It returns the
 * playlist id that scopes the DAO queries.
 */
package app.playlist3

import com.bralavo.app.NeroApp
import epg.XmltvParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Rules the M3U and guide syncs rest on. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRulesTest {
    private val app = RuntimeEnvironment.getApplication() as NeroApp

    private fun syncFile(text: String): Long = runBlocking {
        // Every call reuses the same file name, replacing its content.
        val file = File(app.cacheDir, "rules.m3u").apply { writeText(text) }
        val repository = app.container.playlistRepository
        val id = repository.addM3uPlaylist("Rules", "file://${file.absolutePath}", null, null)
        assertTrue(repository.syncChannels(id, alsoEpg = false, alsoLibrary = false))
        id
    }

    @Test
    fun entriesAreSortedIntoLiveRadioMoviesAndSeries() = runBlocking {
        // The entries differ in group, attributes and URL path; the asserts below show which kind
        // each one lands in.
        val id = syncFile(
            """
            #EXTM3U
            #EXTINF:-1 group-title="News",News One
            http://p/live/1.ts
            #EXTINF:-1 group-title="Music" radio="true",Jazz
            http://p/radio/jazz.mp3
            #EXTINF:-1 group-title="Radios",Talk
            http://p/radio/talk.mp3
            #EXTINF:-1 group-title="Films",Heat (1995)
            http://p/movie/u/p/heat.mkv
            #EXTINF:-1 group-title="Shows",Show.Name.S01E02
            http://p/series/u/p/show-102.mp4
            """.trimIndent()
        )
        val db = app.container.database
        assertEquals(listOf("News One"), db.channelDao.search(id, "live", "", 10).map { it.name })
        assertEquals(listOf("Jazz", "Talk"), db.channelDao.search(id, "radio", "", 10).map { it.name })
        val movie = db.movieDao.search(id, true, "Heat", 10).single()
        // The year comes from (1995) in the title and the container from the .mkv extension of the
        // address.
        assertEquals(1995, movie.year)
        assertEquals("mkv", movie.containerExt)
        // The series key joins the group and the name before S01E02 with a bar.
        val series = db.seriesDao.getSeries(id, "Shows|Show.Name")!!
        val episode = db.episodeDao.getEpisodes(id, series.seriesKey).single()
        // S01E02 yields season 1, episode 2.
        assertEquals(1 to 2, episode.season to episode.episodeNum)
        assertEquals(listOf("Films"), db.categoryDao.observe(id, "movie", false).first().map { it.name })
    }

    @Test
    fun repeatedStreamAddressesGetNumberedKeys() = runBlocking {
        val id = syncFile("#EXTM3U\n#EXTINF:-1,A\nhttp://p/same.ts\n#EXTINF:-1,B\nhttp://p/same.ts\n#EXTINF:-1,C\nhttp://p/same.ts\n")

        val channels = app.container.database.channelDao.search(id, "live", "", 10)
        // The first entry keeps the plain address and later ones get #2 and #3, so keys stay
        // unique while the stream address is shared.
        assertEquals(listOf("http://p/same.ts", "http://p/same.ts#2", "http://p/same.ts#3"), channels.map { it.streamKey })
        assertTrue(channels.all { it.streamUrl == "http://p/same.ts" })
    }

    @Test
    fun programmesOutsideTheWindowOrOfOtherChannelsAreDropped() {
        val xml = """
            <tv>
              <programme start="20240101080000 +0000" stop="20240101090000 +0000" channel="a"><title>Ended</title></programme>
              <programme start="20240101093000 +0000" stop="20240101103000 +0000" channel="a"><title>Overlaps start</title></programme>
              <programme start="20240101110000 +0100" stop="20240101120000 +0100" channel="a"><title>Inside, offset</title></programme>
              <programme start="20240101110000 +0000" stop="20240101120000 +0000" channel="b"><title>Other channel</title></programme>
              <programme start="20240101120000 +0000" stop="20240101130000 +0000" channel="a"><title>Starts at end</title></programme>
            </tv>
        """.trimIndent()
        val from = 1704103200000L // 2024-01-01 10:00 UTC
        val to = 1704110400000L // 2024-01-01 12:00 UTC

        // batches yields groups of programmes; flatten joins them into one list.
        val kept = XmltvParser.batches(xml.byteInputStream(), setOf("a"), from, to).flatten().toList()

        // Ended stops before 10:00 UTC; Overlaps start crosses the start of the window; Other
        // channel is on b, which is not in the set; Starts at end begins at 12:00 UTC, equal to
        // to, so it is dropped.
        assertEquals(listOf("Overlaps start", "Inside, offset"), kept.map { it.title })
        // The offset is applied: 11:00 at +0100 is 10:00 UTC, which equals from.
        assertEquals(1704103200000L, kept[1].start)
    }
}
