package app.playlist3

import app.playlist.EpgProgram
import app.playlist.PlaylistEntity
import epg.XmltvParser
import network.HttpStatusException
import network.NetworkModule
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Downloads an XMLTV guide, streams its programmes in batches and stores the
 * programmes of the wanted channels. The playlist's existing guide is wiped
 * when the first batch arrives. Progress is reported per batch.
 */
class EpgImportJob(
    private val url: String,
    private val playlist: PlaylistEntity,
    private val wantedChannelIds: HashSet<String>,
    private val fromEpoch: Long,
    private val toEpoch: Long,
    private val cleared: Ref.BooleanRef,
    private val importer: PlaylistRepository,
    private val playlistId: Long,
    private val imported: Ref.IntRef,
) {
    suspend fun run() {
        val builder = Request.Builder().url(url)
        val userAgent = playlist.userAgent
        if (userAgent != null) {
            builder.header("User-Agent", userAgent)
        }

        // use closes the response even when parsing or a DAO call throws; a non-2xx status throws
        // before anything is deleted.
        NetworkModule.httpClient.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusException("EPG HTTP ${response.code}", response.code)
            // With no body the job returns without wiping the old guide.
            val body = response.body ?: return
            val inputStream = body.byteStream()

            // If the parser yields no batch, the existing guide is left untouched.
            for (batch in XmltvParser.batches(inputStream, wantedChannelIds, fromEpoch, toEpoch)) {
                // Wipe the old guide only once, before the first batch is stored.
                if (!cleared.element) {
                    // cleared is shared with the caller, so a flag already set by an earlier run
                    // skips this delete.
                    importer.epgDao.deleteForPlaylist(playlistId)
                    cleared.element = true
                }
                val programs = batch.map { (channelId, title, description, start, stop) ->
                    EpgProgram(0L, playlistId, channelId, start, stop, title, description)
                }
                importer.epgDao.insertAll(programs)
                // imported keeps a running total across runs that share it.
                imported.element += batch.size
                importer.setStatus(playlistId, "Updating TV guide\u2026 ${imported.element} programmes")
            }
        }
    }
}
