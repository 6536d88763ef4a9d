/*
 * Keeps playlists and their channels, guide entries, movies and series in the Room database in
 * step with their remote sources, either M3U files or Xtream accounts. Playlists enter through the
 * add methods or through refreshPlaylists for portal entries, and each of these ends in
 * ensureActivePlaylist so that a usable active playlist id is stored in settings. syncChannels,
 * syncEpg and syncLibrary all take one Mutex, and because that Mutex is not reentrant, work
 * already under the lock calls the Locked variants directly. Progress and failures go out through
 * a single status StateFlow: it is set while a step runs, cleared on success and left holding an
 * error message on failure. A playlist's lastSync and lastEpgSync timestamps drive the staleness
 * checks and the decision to redo a sync after its source changes.
 */
package app.playlist3

import android.util.Log
import androidx.room.withTransaction
import com.bralavo.app.NeroApp
import com.bralavo.app.data.db.NeroDatabase
import com.bralavo.app.data.portal.PortalPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import m3u.M3uChannel
import m3u.M3uPlaylist
import network.HttpStatusException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.settings.SettingsStore
import app.playlist.CategoryEntity
import app.playlist.ChannelEntity
import app.playlist.EpgProgram
import app.playlist.EpisodeEntity
import app.playlist.MovieEntity
import app.playlist.PlaylistEntity
import app.playlist.PlaylistType
import app.playlist.SeriesEntity
import app.playlist.SourceType
import app.util.normalizeBaseUrl
import app.xtream.XtreamApi
import app.xtream.XtreamMovie
import app.xtream.XtreamSeries
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

class PlaylistRepository(
    val app: NeroApp,
    val database: NeroDatabase,
    private val settingsStore: SettingsStore,
) {
    val playlistDao = database.playlistDao
    val categoryDao = database.categoryDao
    val channelDao = database.channelDao
    val epgDao = database.epgProgramDao
    val movieDao = database.movieDao
    val seriesDao = database.seriesDao
    val episodeDao = database.episodeDao

    /**
     * Makes channel, guide and library syncs run one at a time; it is held for the whole of
     * syncChannels, including its guide and library steps.
     */
    private val syncMutex = Mutex()
    /**
     * Null means no step is running and no error is showing; only this class writes it, while
     * callers observe the read-only status view.
     */
    private val statusBus = MutableStateFlow<SyncStatus?>(null)
    val status: StateFlow<SyncStatus?> = statusBus.asStateFlow()
    val playlists = playlistDao.observeAll()

    /** Makes [playlistId] the active playlist unless an existing one is already active. */
    suspend fun ensureActivePlaylist(playlistId: Long) {
        // An id of 0 stands for no active playlist. A stored id whose row was deleted is also
        // replaced, so a stale setting heals on the next add or refresh.
        val activeId = settingsStore.settings.first().activePlaylistId
        if (activeId != 0L && playlistDao.get(activeId) != null) {
            return
        }
        settingsStore.setActivePlaylistId(playlistId)
    }

    /**
     * Stores a plain M3U playlist without contacting its server; a blank name falls back to a
     * default, and a blank guide address or user agent is saved as null, e.g. epgUrl "  " becomes
     * null after trim and ifEmpty.
     */
    suspend fun addM3uPlaylist(name: String, url: String, epgUrl: String?, userAgent: String?): Long {
        // Links that carry Xtream credentials are stored as Xtream accounts
        val credentials = XtreamApi.parseCredentials(url)
        if (credentials != null) {
            // The triple from parseCredentials is passed as server, username and password, in that
            // order.
            return addXtreamPlaylist(name, credentials.first, credentials.second, credentials.third, userAgent)
        }
        val playlist = PlaylistEntity(
            name = name.ifBlank { "M3U Playlist" },
            type = PlaylistType.M3U,
            url = url.trim(),
            epgUrl = epgUrl?.trim()?.ifEmpty { null },
            userAgent = userAgent?.trim()?.ifEmpty { null },
        )
        val id = playlistDao.insert(playlist)
        ensureActivePlaylist(id)
        return id
    }

    /**
     * Fetches account info before inserting anything, so a failing login throws and no row is
     * written.
     */
    suspend fun addXtreamPlaylist(name: String, server: String, username: String, password: String, userAgent: String?): Long {
        val api = XtreamApi(server, username.trim(), password.trim(), userAgent)
        val account = api.fetchAccountInfo()
        val formats = account.allowedFormats
        // ts wins whenever the account allows it: allowed ["m3u8", "ts"] gives ts, ["m3u8"] gives
        // m3u8, and an empty list still gives ts.
        val outputFormat = when {
            formats.any { it.equals("ts", ignoreCase = true) } -> "ts"
            formats.any { it.equals("m3u8", ignoreCase = true) } -> "m3u8"
            else -> "ts"
        }
        val playlist = PlaylistEntity(
            name = name.ifBlank { "Xtream • " + api.baseUrl.substringAfter("://") },
            type = PlaylistType.XTREAM,
            url = api.baseUrl,
            username = username.trim(),
            password = password.trim(),
            userAgent = userAgent,
            outputFormat = outputFormat,
            accountStatus = account.status,
            expiresAt = account.expiresAt,
            maxConnections = account.maxConnections,
        )
        val id = playlistDao.insert(playlist)
        ensureActivePlaylist(id)
        return id
    }

    /**
     * Mirrors the portal's list into the database: rows matched by remoteId are updated in place,
     * new entries are inserted, and portal rows missing from the list are deleted. Returns the
     * local ids in portal order.
     */
    suspend fun refreshPlaylists(portalPlaylists: List<PortalPlaylist>): List<Long> {
        val existing = playlistDao.portalPlaylists().associateBy { it.remoteId }
        val ids = ArrayList<Long>()
        for (portal in portalPlaylists) {
            // Entries typed xtream skip URL parsing; other entries become Xtream when their URL
            // carries credentials.
            val credentials = if (portal.type.equals("xtream", ignoreCase = true)) {
                null
            } else {
                XtreamApi.parseCredentials(portal.url)
            }
            val isXtream = portal.type.equals("xtream", ignoreCase = true) || credentials != null
            val current = existing[portal.id]
            val type = if (isXtream) PlaylistType.XTREAM else PlaylistType.M3U
            // Parsed credentials win over the portal fields; otherwise Xtream URLs are normalized
            // and M3U URLs are kept verbatim.
            val url = credentials?.first ?: if (isXtream) normalizeBaseUrl(portal.url) else portal.url
            val username = credentials?.second ?: portal.username
            val password = credentials?.third ?: portal.password
            // A guide address already stored is kept when the portal sends none.
            val epgUrl = portal.epgUrl ?: current?.epgUrl
            val userAgent = portal.userAgent
            // The portal's format comes first. For credential URLs the output query parameter
            // decides, e.g. output=hls gives m3u8, while output=mpegts or no parameter gives ts.
            val outputFormat = portal.outputFormat ?: if (credentials != null) {
                val output = portal.url.trim().toHttpUrlOrNull()?.queryParameter("output")?.lowercase(Locale.ROOT)
                if (output == "m3u8" || output == "hls") "m3u8" else "ts"
            } else {
                "ts"
            }
            val lastSyncAt = current?.lastSync ?: 0L
            val lastEpgSyncAt = current?.lastEpgSync ?: 0L
            // Arguments are positional. A new entry gets id 0 so that insert assigns one, and the
            // account fields of the current row are carried over unchanged.
            val candidate = PlaylistEntity(
                current?.id ?: 0L, portal.name, type, url, username, password, epgUrl, userAgent, outputFormat,
                SourceType.PORTAL, portal.id, lastSyncAt, lastEpgSyncAt,
                current?.accountStatus, current?.expiresAt, current?.maxConnections,
            )
            // A changed source forces a new channel and guide sync, a changed guide address only a new guide sync
            val sourceChanged = current != null && !sameSource(current, candidate)
            val epgChanged = current != null && current.epgUrl != epgUrl
            // Example: if only epgUrl changed, lastSync is kept and lastEpgSync becomes 0, which
            // makes the guide stale at once.
            val updated = candidate.copy(
                lastSync = if (sourceChanged) 0L else lastSyncAt,
                lastEpgSync = if (!sourceChanged && !epgChanged) lastEpgSyncAt else 0L,
            )
            // Skips the write when the rebuilt row equals the stored one field by field.
            if (current != null && current == updated) {
                ids.add(current.id)
                continue
            }
            val id = if (updated.id != 0L) {
                playlistDao.update(updated)
                updated.id
            } else {
                playlistDao.insert(updated)
            }
            ids.add(id)
        }
        // Runs after the loop so that ids holds every kept row. Each dropped portal playlist goes
        // through deletePlaylist, which also moves the active setting if needed.
        existing.values.filter { it.id !in ids }.forEach { deletePlaylist(it.id) }
        // Only the first portal playlist is offered as active, and only when no valid one is set.
        ids.firstOrNull()?.let { ensureActivePlaylist(it) }
        return ids
    }

    suspend fun deletePlaylist(playlistId: Long) {
        // The reset runs inside one transaction, so a failure rolls the whole reset back.
        database.withTransaction {
            DatabaseResetTask(this, playlistId).run()
        }
        if (settingsStore.settings.first().activePlaylistId != playlistId) {
            return
        }
        // Falls back to whichever playlist getAll returns first, or to 0 when none remain.
        val next = playlistDao.getAll().firstOrNull()
        settingsStore.setActivePlaylistId(next?.id ?: 0L)
    }

    /** Fills the guide of a single Xtream channel from the short EPG when nothing upcoming is stored. */
    suspend fun loadShortEpg(channel: ChannelEntity) {
        // Only Xtream channels with a stream id and a non-blank tvgId can be looked up.
        val streamId = channel.xtreamStreamId ?: return
        val tvgId = channel.tvgId?.takeUnless { it.isBlank() } ?: return
        val now = System.currentTimeMillis()
        // Any stored upcoming program for this tvgId counts as enough guide data, so the network
        // is used only when nothing lies ahead of now.
        if (epgDao.countUpcoming(channel.playlistId, now, tvgId) > 0) {
            return
        }
        val playlist = playlistDao.get(channel.playlistId) ?: return
        // runCatching swallows network and database errors, so a failed lookup leaves the guide as
        // it was. An empty result returns before the delete for the same reason.
        runCatching {
            val listings = xtreamCredentials(playlist).fetchShortEpg(streamId, 6)
            if (listings.isEmpty()) {
                return
            }
            // Old entries for this tvgId are removed before the new ones go in, so repeated calls
            // don't duplicate programs.
            epgDao.deleteForChannel(channel.playlistId, tvgId)
            epgDao.insertAll(
                listings.map { EpgProgram(0L, channel.playlistId, tvgId, it.start, it.stop, it.title, it.description) }
            )
        }
    }

    suspend fun refreshIfStale(playlistId: Long, maxAgeMillis: Long) {
        val playlist = playlistDao.get(playlistId) ?: return
        val now = System.currentTimeMillis()
        // A stale channel list wins, because syncChannels with default flags also refreshes the
        // guide and library. Example with maxAge 6 h: lastSync 7 h ago and lastEpgSync 1 h ago
        // gives a full sync, while lastSync 1 h ago and lastEpgSync 7 h ago gives only a guide
        // sync.
        if (now - playlist.lastSync > maxAgeMillis) {
            // since = now lets this call skip the work when a sync queued ahead of it on the mutex
            // finishes first, because that sync writes a lastSync later than now.
            syncChannels(playlistId, since = now)
        } else if (now - playlist.lastEpgSync > maxAgeMillis) {
            syncEpg(playlistId, force = false)
        }
    }

    suspend fun hasAnyPlaylist(): Boolean = playlistDao.count() > 0

    /**
     * Marks a step as in progress; failures are published with false in that position plus an
     * error message.
     */
    fun setStatus(playlistId: Long, message: String) {
        statusBus.value = SyncStatus(playlistId, message, true, null)
    }

    /**
     * Returns false when the playlist is missing or the channel step fails; guide and library
     * failures are reported through status but still return true.
     */
    suspend fun syncChannels(
        playlistId: Long,
        alsoEpg: Boolean = true,
        alsoLibrary: Boolean = true,
        since: Long? = null,
    ): Boolean {
        return syncMutex.withLock {
            val playlist = playlistDao.get(playlistId) ?: return false
            // Another caller already synced after the requested time
            if (since != null && playlist.lastSync >= since) {
                return true
            }
            try {
                setStatus(playlistId, "Loading channels from ${playlist.name}…")

                when (playlist.type) {
                    PlaylistType.M3U -> syncM3u(playlist)
                    PlaylistType.XTREAM -> syncXtreamLive(playlist)
                }
                // Cleared before the guide and library steps, which post their own progress and
                // errors.
                statusBus.value = null
            } catch (error: Exception) {
                Log.w("PlaylistRepository", "Channel sync failed for ${playlist.id}", error)
                // Errors are mapped to user text by errorMessage, and the guide and library steps
                // are skipped after a channel failure.
                statusBus.value = SyncStatus(playlistId, "Couldn't load ${playlist.name}", false, errorMessage(error))
                return false
            }

            // The Locked variants are called because the Mutex is already held here and a kotlinx
            // Mutex is not reentrant; calling syncEpg or syncLibrary instead would suspend
            // forever.
            if (alsoEpg) {
                syncEpgLocked(playlistId, true)
            }
            if (alsoLibrary) {
                syncLibraryLocked(playlistId)
            }
            true
        }
    }

    /**
     * Downloads and parses the whole M3U on the IO dispatcher, then sorts the entries by
     * categoryOf into live and radio channels, movies and series.
     */
    private suspend fun syncM3u(playlist: PlaylistEntity) {
        val content = withContext(Dispatchers.IO) {
            M3uPlaylist.parse(app, playlist.url, playlist.userAgent)
        }
        // An empty playlist throws, so syncChannels reports failure and the stored channels and
        // lastSync stay untouched.
        if (content.channels.isEmpty()) {
            throw IOException("The playlist contains no channels")
        }

        val byKind = content.channels.groupBy(::categoryOf)
        // Live entries come first, then radio, so radio channels get the higher sortOrder and
        // default numbers.
        val channels = byKind["live"].orEmpty() + byKind["radio"].orEmpty()
        setStatus(playlist.id, "Saving ${channels.size} channels…")

        // Category order follows first appearance across both kinds, keyed by kind and group.
        // Example: live groups News and Sports followed by a radio group News get 0, 1 and 2, and
        // the radio News is a separate entry.
        val categories = LinkedHashMap<Pair<String, String>, Int>()
        val seen = HashMap<String, Int>()
        val entities = channels.mapIndexed { index, channel ->
            val kind = categoryOf(channel)
            val category = channel.group
            val categoryKey = kind to category
            if (categoryKey !in categories) {
                categories[categoryKey] = categories.size
            }

            // Repeated stream addresses get a numbered key
            val count = seen[channel.url]?.plus(1) ?: 1
            seen[channel.url] = count
            ChannelEntity(
                playlistId = playlist.id,
                streamKey = if (count == 1) channel.url else "${channel.url}#$count",
                name = channel.name,
                logo = channel.logo,
                categoryId = category,
                tvgId = channel.tvgId ?: channel.tvgName,
                streamUrl = channel.url,
                userAgent = channel.userAgent ?: playlist.userAgent,
                referrer = channel.referrer,
                number = channel.number ?: (index + 1),
                sortOrder = index,
                kind = kind,
            )
        }

        // The group name serves as both the category id and the display name.
        val categoryEntities = categories.entries.map { (key, order) ->
            CategoryEntity(playlist.id, key.second, key.second, order, key.first, false)
        }

        // Channels and categories are written in one transaction, so a failure rolls both back.
        database.withTransaction {
            LiveRadioSyncJob(this, playlist.id, ArrayList(entities), ArrayList(categoryEntities))()
        }

        val movieItems = byKind["movie"].orEmpty()
        val seriesItems = byKind["series"].orEmpty()
        val syncedAt = System.currentTimeMillis()

        val movieCategories = LinkedHashMap<String, Int>()
        // Each movie gets its list size minus its index as the value after its year, so earlier
        // entries get larger values: three movies yield 3, 2 and 1.
        val movies = movieItems.mapIndexed { index, item ->
            if (movieCategories[item.group] == null) {
                movieCategories[item.group] = movieCategories.size
            }
            val extension = item.url.substringAfterLast('.', "")
            MovieEntity(
                0L, playlist.id, item.url, item.name, item.logo, item.group, null,
                XtreamApi.parseYear(item.name), (movieItems.size - index).toLong(), item.url,
                extension.takeIf { it.length in 2..4 }, null, ADULT_PATTERN.containsMatchIn(item.group), syncedAt,
            )
        }
        // Duplicate URLs keep only their first entry.
        val uniqueMovies = movies.distinctBy { it.streamKey }

        val seriesCategories = LinkedHashMap<String, Int>()
        val seriesByKey = LinkedHashMap<String, SeriesEntity>()
        val episodes = ArrayList<EpisodeEntity>(seriesItems.size)
        seriesItems.forEachIndexed { index, item ->
            val group = item.group
            val url = item.url
            val title = item.name
            if (seriesCategories[group] == null) {
                seriesCategories[group] = seriesCategories.size
            }
            // Example: Show.Name.S01E05 captures Show.Name, 01 and 05, which gives season 1 and
            // episode 5; separator characters are trimmed from the ends of the name only.
            val match = EPISODE_PATTERN.find(title)
            val seriesName = match?.groupValues?.get(1)?.trim()?.trim('-', '.', '_', ' ')
                ?.takeUnless { it.isBlank() } ?: title
            // Series are keyed by group and name, so the same show under two groups becomes two
            // series.
            val seriesKey = "$group|$seriesName"
            if (seriesByKey[seriesKey] == null) {
                seriesByKey[seriesKey] = SeriesEntity(
                    playlist.id, seriesKey, seriesName, item.logo, item.group, null,
                    XtreamApi.parseYear(seriesName), null, null, (seriesItems.size - index).toLong(), null,
                    ADULT_PATTERN.containsMatchIn(group), syncedAt,
                )
            }
            // Untagged titles fall into season 1, so two untagged entries of one series become
            // episodes 1 and 2.
            val season = match?.groupValues?.get(2)?.toIntOrNull() ?: 1
            // Without an episode number the entry is numbered after the episodes seen so far
            val episode = match?.groupValues?.get(3)?.toIntOrNull()
                ?: (episodes.count { it.seriesKey == seriesKey } + 1)
            val extension = url.substringAfterLast('.', "")
            episodes.add(
                EpisodeEntity(
                    playlist.id, seriesKey, url, season, episode, title, url,
                    extension.takeIf { it.length in 2..4 }, item.logo, null, null,
                )
            )
        }

        // This is a second transaction, so a failure here keeps the channels just written but
        // leaves lastSync unchanged.
        database.withTransaction {
            MovieSeriesSyncJob(
                this, playlist.id, movieCategories, seriesCategories, ArrayList(uniqueMovies), syncedAt, seriesByKey, episodes,
            )()
        }

        // A guide address set by the user is kept. Otherwise the first one declared by the
        // playlist is used. lastSyncAt is written only after everything else has succeeded.
        // The row is read again so that changes made to it while the playlist downloaded are kept.
        // If its source changed meanwhile, it is left as it is so that the next sync runs.
        val latest = playlistDao.get(playlist.id) ?: return
        if (!sameSource(latest, playlist)) return
        playlistDao.update(
            latest.copy(
                epgUrl = latest.epgUrl ?: content.epgUrls.firstOrNull(),
                lastSync = System.currentTimeMillis(),
            )
        )
    }

    /**
     * Account info, categories and live streams are all fetched before any write, so a network
     * failure leaves the database untouched.
     */
    private suspend fun syncXtreamLive(playlist: PlaylistEntity) {
        val api = xtreamCredentials(playlist)
        val account = api.fetchAccountInfo()
        setStatus(playlist.id, "Fetching categories…")
        val categories = api.fetchCategories("get_live_categories")
        setStatus(playlist.id, "Fetching live channels…")
        val streams = api.fetchLiveStreams()

        if (streams.isEmpty()) {
            throw IOException("No live channels on this account")
        }

        setStatus(playlist.id, "Saving ${streams.size} channels…")
        val knownCategoryIds = categories.map { it.categoryId }.toSet()
        val categoryEntities = ArrayList<CategoryEntity>()
        // Categories are emitted per kind, and only when streams of that kind use them, so one
        // provider category can appear for both live and radio.
        for (kind in listOf("live", "radio")) {
            val usedIds = streams
                .filter { if (kind == "radio") it.isRadio else !it.isRadio }
                .map { stream -> stream.categoryId?.takeIf { it in knownCategoryIds } ?: "__uncategorized__" }
                .toSet()
            categories.forEachIndexed { index, category ->
                if (category.categoryId in usedIds) {
                    categoryEntities.add(CategoryEntity(playlist.id, category.categoryId, category.name, index, kind, false))
                }
            }
            // The uncategorized bucket gets order categories.size, which puts it after every
            // provider category.
            if ("__uncategorized__" in usedIds) {
                categoryEntities.add(
                    CategoryEntity(playlist.id, "__uncategorized__", "Uncategorized", categories.size, kind, false)
                )
            }
        }

        // Stream URLs embed the account credentials and the playlist's output format, e.g.
        // base/live/user/pass/42.ts.
        val entities = streams.mapIndexed { index, stream ->
            ChannelEntity(
                playlistId = playlist.id,
                streamKey = stream.streamId.toString(),
                name = stream.name,
                logo = stream.icon,
                categoryId = stream.categoryId?.takeIf { it in knownCategoryIds } ?: "__uncategorized__",
                tvgId = stream.epgChannelId,
                streamUrl = "${api.baseUrl}/live/${api.username}/${api.password}/${stream.streamId}.${playlist.outputFormat}",
                userAgent = playlist.userAgent,
                xtreamStreamId = stream.streamId,
                number = stream.num ?: (index + 1),
                sortOrder = index,
                kind = if (stream.isRadio) "radio" else "live",
            )
        }

        database.withTransaction {
            LiveRadioSyncJob(this, playlist.id, ArrayList(entities), ArrayList(categoryEntities))()
        }
        // Account fields are refreshed only together with lastSync, and only if the source still
        // matches the one that was synced.
        val latest = playlistDao.get(playlist.id) ?: return
        if (!sameSource(latest, playlist)) return
        playlistDao.update(
            latest.copy(
                lastSync = System.currentTimeMillis(),
                accountStatus = account.status,
                expiresAt = account.expiresAt,
                maxConnections = account.maxConnections,
            )
        )
    }

    /**
     * Covers only the fields that change what is downloaded. Name and guide address are left out,
     * so editing them never forces a channel sync.
     */
    private fun sameSource(a: PlaylistEntity, b: PlaylistEntity): Boolean =
        a.type == b.type && a.url == b.url && a.username == b.username && a.password == b.password &&
            a.outputFormat == b.outputFormat && a.userAgent == b.userAgent

    suspend fun syncEpg(playlistId: Long, force: Boolean) {
        syncMutex.withLock {
            syncEpgLocked(playlistId, force)
        }
    }

    /**
     * Callers must already hold syncMutex, as syncChannels does; everyone else goes through
     * syncEpg.
     */
    suspend fun syncEpgLocked(playlistId: Long, force: Boolean) {
        val playlist = playlistDao.get(playlistId) ?: return
        val epgUrl = playlist.epgUrl
        // Unless forced, a guide synced less than ten minutes ago is left alone.
        if (!force && System.currentTimeMillis() - playlist.lastEpgSync < 10 * 60_000) {
            return
        }

        val sources: List<String> = when (playlist.type) {
            // M3U guide addresses may be a comma list: "a.xml, ,b.xml" gives a.xml and b.xml. No
            // address means no guide sync.
            PlaylistType.M3U -> epgUrl?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
            PlaylistType.XTREAM -> listOf(
                epgUrl?.takeUnless { it.isBlank() } ?: run {
                    val api = xtreamCredentials(playlist)
                    "${api.baseUrl}/xmltv.php".toHttpUrlOrNull()!!.newBuilder()
                        .addQueryParameter("username", api.username)
                        .addQueryParameter("password", api.password)
                        .build()
                        .toString()
                }
            )
        }
        if (sources.isEmpty()) {
            return
        }

        // With no channel tvg ids there is nothing to match guide entries against, so the import
        // is skipped.
        val channelIds = channelDao.tvgIds(playlistId).toHashSet()
        if (channelIds.isEmpty()) {
            return
        }

        val now = System.currentTimeMillis()
        // The guide window runs from two hours before now to three days after.
        val windowStart = now - 2 * 60 * 60_000
        val windowEnd = now + 3 * 24 * 60 * 60_000
        try {
            setStatus(playlistId, "Updating TV guide…")
            epgDao.deleteEndedBefore(windowStart)
            // The same counter and flag objects are handed to every source's job, so changes made
            // while importing one source are seen by the next.
            val imported = Ref.IntRef()
            val cleared = Ref.BooleanRef()
            for (source in sources) {
                withContext(Dispatchers.IO) {
                    EpgImportJob(source, playlist, channelIds, windowStart, windowEnd, cleared, this@PlaylistRepository, playlistId, imported).run()
                }
            }
            // lastEpgSync is written on a fresh read so that other edits to the row are kept. A
            // failure in any source skips this write and leaves the guide stale for the next
            // check.
            val latest = playlistDao.get(playlistId)
            if (latest != null) {
                playlistDao.update(latest.copy(lastEpgSync = System.currentTimeMillis()))
            }
            statusBus.value = null
        } catch (error: Exception) {
            Log.w("PlaylistRepository", "EPG sync failed for $playlistId", error)
            statusBus.value = SyncStatus(playlistId, "TV guide unavailable", false, errorMessage(error))
        }
    }

    suspend fun syncLibrary(playlistId: Long) {
        syncMutex.withLock {
            syncLibraryLocked(playlistId)
        }
    }

    /**
     * Only Xtream playlists have a separate library step; M3U movies and series are written during
     * syncM3u.
     */
    suspend fun syncLibraryLocked(playlistId: Long) {
        val playlist = playlistDao.get(playlistId)
        if (playlist == null || playlist.type != PlaylistType.XTREAM) return
        val api = xtreamCredentials(playlist)
        try {
            setStatus(playlistId, "Loading movies…")
            val movieCategories = api.fetchCategories("get_vod_categories")
            // Provider categories whose names match ADULT_PATTERN mark their items as adult.
            val adultMovieCategories = movieCategories
                .filter { ADULT_PATTERN.containsMatchIn(it.name) }
                .map { it.categoryId }
                .toSet()
            categoryDao.replace(
                playlistId,
                listOf("movie"),
                movieCategories.mapIndexed { index, category ->
                    CategoryEntity(playlistId, category.categoryId, category.name, index, "movie", category.categoryId in adultMovieCategories)
                },
            )

            // One timestamp serves both movies and series, and the deleteSyncedBefore calls use it
            // only after each full stream has been read and flushed.
            val startedAt = System.currentTimeMillis()
            val movieBuffer = ArrayList<MovieEntity>(1000)
            val movieCount = Ref.IntRef()
            val movieImport = MovieImportJob(movieBuffer, playlistId, api, adultMovieCategories, startedAt, this, movieCount)
            // The import job fills the buffer while items stream in; whatever remains afterwards
            // is written and counted here, before the stale-row cleanup.
            api.streamList<XtreamMovie>("get_vod_streams", movieImport::onMovie)
            if (movieBuffer.isNotEmpty()) {
                movieDao.insertAll(movieBuffer)
                movieCount.element += movieBuffer.size
            }
            // If streaming throws, the catch below skips this call, so older rows survive a failed
            // import.
            movieDao.deleteSyncedBefore(playlistId, startedAt)

            setStatus(playlistId, "Loading series…")
            val seriesCategories = api.fetchCategories("get_series_categories")
            val adultSeriesCategories = seriesCategories
                .filter { ADULT_PATTERN.containsMatchIn(it.name) }
                .map { it.categoryId }
                .toSet()
            categoryDao.replace(
                playlistId,
                listOf("series"),
                seriesCategories.mapIndexed { index, category ->
                    CategoryEntity(playlistId, category.categoryId, category.name, index, "series", category.categoryId in adultSeriesCategories)
                },
            )

            val seriesBuffer = ArrayList<SeriesEntity>(1000)
            val seriesCount = Ref.IntRef()
            val seriesImport = SeriesImportJob(seriesBuffer, playlistId, adultSeriesCategories, startedAt, this, seriesCount)
            api.streamList<XtreamSeries>("get_series", seriesImport::onSeries)
            if (seriesBuffer.isNotEmpty()) {
                seriesDao.insertAll(seriesBuffer)
                seriesCount.element += seriesBuffer.size
            }
            seriesDao.deleteSyncedBefore(playlistId, startedAt)

            Log.i("PlaylistRepository", "Library for $playlistId: ${movieCount.element} movies, ${seriesCount.element} series")
            statusBus.value = null
        } catch (error: Exception) {
            Log.w("PlaylistRepository", "Library sync failed for $playlistId", error)
            statusBus.value = SyncStatus(playlistId, "Movies & series unavailable", false, errorMessage(error))
        }
    }

    companion object {
        /**
         * Matches radio or radios as a whole word in any case, so Radio Hits counts but Radiohead
         * does not.
         */
        val RADIO_PATTERN = Regex("(?i)\\bradios?\\b")
        /**
         * Case-insensitive: xxx, adult or adults as whole words, 18+ or +18, and porn anywhere in
         * the text.
         */
        val ADULT_PATTERN = Regex("(?i)(\\bxxx\\b|\\badults?\\b|\\b18\\s*\\+|\\+\\s*18\\b|porn)")
        val EPISODE_PATTERN = Regex("(?i)^(.*?)[\\s._-]*S(\\d{1,2})[\\s._-]*E(\\d{1,4})")

        /**
         * URL paths are checked before radio, so an entry in a Radio group whose URL contains
         * /movie/ is a movie.
         */
        fun categoryOf(channel: M3uChannel): String = when {
            channel.url.contains("/movie/", ignoreCase = true) -> "movie"
            channel.url.contains("/series/", ignoreCase = true) -> "series"
            channel.radio || RADIO_PATTERN.containsMatchIn(channel.group) -> "radio"
            else -> "live"
        }

        /**
         * Example: HTTP 403 gives the access-denied text, 500 gives the exception message or "HTTP
         * 500", and a code outside 100 to 599 gives the blocked-download hint.
         */
        fun errorMessage(error: Exception): String = when (error) {
            is HttpStatusException -> when (val code = error.code) {
                401, 403 -> "Access denied by the provider (HTTP $code)"
                404 -> "Playlist not found (HTTP 404)"
                in 100..599 -> error.message ?: "HTTP $code"
                else -> "The provider blocked the playlist download (HTTP $code). If you have an Xtream login, add it as Xtream Codes instead."
            }
            is UnknownHostException -> "Server not found — check the URL and your connection"
            is SocketTimeoutException -> "The server took too long to respond"
            else -> error.message ?: error.javaClass.simpleName
        }

        /**
         * A missing username or password is passed as an empty string.
         */
        fun xtreamCredentials(playlist: PlaylistEntity): XtreamApi =
            XtreamApi(playlist.url, playlist.username ?: "", playlist.password ?: "", playlist.userAgent)
    }
}
