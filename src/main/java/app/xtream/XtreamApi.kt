/*
 * Talks to an Xtream Codes server through its player_api.php endpoint and turns the JSON replies
 * into account, category, stream, movie, series and EPG models. Request URLs come from callApi,
 * which adds the username and password as query parameters to baseUrl. Small replies are fetched
 * whole as JSON trees through JsonSerializer.fetch, while large lists are streamed through
 * runRequest on the IO dispatcher. The companion holds stateless helpers that map JSON objects or
 * flat string rows to models, filling missing names, years and titles with fallbacks, and
 * parseCredentials, which recovers server and login from a playlist link.
 */
package app.xtream

import android.util.Base64
import app.json.getInt
import app.json.getLong
import app.json.getString
import app.network.JsonSerializer
import app.network.JsonStreamParser
import app.util.normalizeBaseUrl
import network.HttpStatusException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.IOException
import java.io.InputStream

/**
 * Xtream Codes client.
 */
class XtreamApi(
    server: String,
    val username: String,
    val password: String,
    val userAgent: String?,
) {
    /**
     * Normalized once here and shared by every URL this class builds, both player_api.php calls
     * and episode links.
     */
    val baseUrl = normalizeBaseUrl(server)

    fun buildSeriesUrl(episodeId: Long, extension: String?): String {
        // Episodes without a known container get "mp4", so episode 42 with a null extension
        // becomes ".../series/user/pass/42.mp4".
        val ext = extension ?: "mp4"
        return "$baseUrl/series/$username/$password/$episodeId.$ext"
    }

    fun callApi(
        action: String?,
        vararg params: Pair<String, String>,
    ): String {
        // Returns null for a malformed base or a non-http(s) scheme, which is reported as an
        // IOException before any request is made.
        val url = "$baseUrl/player_api.php".toHttpUrlOrNull()
            ?: throw IOException("Invalid server URL")
        val builder = url.newBuilder()
        builder.addQueryParameter("username", username)
        builder.addQueryParameter("password", password)
        // A null action leaves the parameter out, which is how fetchAccountInfo asks for the plain
        // login and user_info reply.
        action?.let { builder.addQueryParameter("action", it) }
        // The builder percent-encodes each name and value, so callers pass raw ids and limits.
        for ((name, value) in params) builder.addQueryParameter(name, value)
        return builder.build().toString()
    }

    suspend fun fetchAccountInfo(): XtreamAccount {
        val body = try {
            // The body is null when the reply is not an object or has no object under "user_info";
            // the check after the try turns that into a server-URL error.
            val element: JsonElement? = JsonSerializer.fetch(callApi(null), userAgent)
            ((element as? JsonObject)?.get("user_info") as? JsonObject)
        } catch (e: HttpStatusException) {
            // Only 401 and 403 are treated as bad credentials; other HTTP failures propagate
            // unchanged.
            if (e.code == 401 || e.code == 403) throw XtreamException("Invalid username or password") else throw e
        }
        body ?: throw XtreamException("Server did not return account info — check the server URL")

        // Credentials are valid only when auth equals 1; a missing or non-numeric value also
        // fails.
        val auth = body.getInt("auth")
        if (auth != 1) throw XtreamException("Invalid username or password")
        val status = body.getString("status") ?: "Unknown"
        // An account that is present but not "Active" (compared case-insensitively) is rejected
        // with its status, and a missing status shows as "Unknown".
        if (!status.equals("Active", ignoreCase = true)) throw XtreamException("Account status: $status")

        return XtreamAccount(
            status = status,
            expiresAt = body.getLong("exp_date")?.let { it * 1000 },
            maxConnections = body.getInt("max_connections"),
            activeConnections = body.getInt("active_cons"),
            allowedFormats = (body["allowed_output_formats"] as? JsonArray)
                ?.map { it.toString().trim('"') }.orEmpty(),
        )
    }

    /** Fetches the categories returned for the given player_api action. */
    suspend fun fetchCategories(action: String): List<XtreamCategory> {
        // A non-array reply yields an empty list instead of an error.
        val rows = (JsonSerializer.fetch(callApi(action), userAgent) as? JsonArray).orEmpty()
        return rows.mapNotNull { element ->
            val category = element as? JsonObject ?: return@mapNotNull null
            // Rows without a category_id are dropped, and a missing name falls back to "Category
            // <id>".
            val id = category.getString("category_id") ?: return@mapNotNull null
            XtreamCategory(id, category.getString("category_name") ?: "Category $id")
        }
    }

    suspend fun fetchLiveStreams(): List<XtreamStream> {
        // Preallocated because live lists are usually large; readLiveStreams appends parsed rows
        // into it.
        val out = ArrayList<XtreamStream>(8192)
        runRequest("get_live_streams") { parser, input -> parser.readLiveStreams(input, out) }
        return out
    }

    suspend fun fetchVodInfo(vodId: Long): XtreamMovieInfo? {
        val body = JsonSerializer
            .fetch(callApi("get_vod_info", "vod_id" to "$vodId"), userAgent)
            .let { it as? JsonObject }?.get("info") as? JsonObject ?: return null
        return XtreamMovieInfo(
            plot = body.getString("plot") ?: body.getString("description"),
            genre = body.getString("genre"),
            duration = body.getString("duration"),
            releaseDate = body.getString("releasedate"),
            cast = body.getString("cast") ?: body.getString("actors"),
            director = body.getString("director"),
            backdrop = findHttpUrl(body["backdrop_path"]),
            poster = body.getString("movie_image") ?: body.getString("cover_big"),
            rating = body.getString("rating")?.toDoubleOrNull(),
        )
    }

    suspend fun fetchSeriesInfo(seriesId: Long): XtreamSeriesInfo? {
        val root = JsonSerializer.fetch(
            callApi("get_series_info", "series_id" to "$seriesId"), userAgent,
        ) as? JsonObject ?: return null
        val info = root["info"] as? JsonObject
        val episodes = ArrayList<XtreamEpisode>()

        // Servers send episodes either as an object keyed by season or as an array of season
        // arrays; both forms are flattened, and other shapes give no episodes.
        when (val eps = root["episodes"]) {
            is JsonObject -> for (list in eps.values) {
                (list as? JsonArray)?.forEach { parseEpisode(it)?.let(episodes::add) }
            }
            is JsonArray -> for (list in eps) {
                (list as? JsonArray)?.forEach { parseEpisode(it)?.let(episodes::add) }
            }
            else -> {}
        }

        return XtreamSeriesInfo(
            plot = info?.getString("plot"),
            cast = info?.getString("cast"),
            genre = info?.getString("genre"),
            backdrop = info?.let { findHttpUrl(it["backdrop_path"]) },
            episodes = episodes.sortedWith(compareBy({ it.season }, { it.episodeNum })),
        )
    }

    suspend fun fetchShortEpg(streamId: Long, limit: Int): List<XtreamEpgItem> {
        val element: JsonElement = JsonSerializer.fetch(
            callApi("get_short_epg", "stream_id" to "$streamId", "limit" to "$limit"), userAgent,
        )
        // jsonObject and jsonArray throw when the shape differs, so a non-object reply or a
        // non-array "epg_listings" yields an empty list.
        val listings = (runCatching {
            element.jsonObject["epg_listings"]?.jsonArray
        }.getOrNull()).orEmpty()

        return listings.mapNotNull { entry ->
            val listing = entry as? JsonObject ?: return@mapNotNull null
            // Entries missing either timestamp are skipped; both are seconds and are scaled to
            // milliseconds below.
            val startSec = listing.getLong("start_timestamp") ?: return@mapNotNull null
            val stopSec = listing.getLong("stop_timestamp") ?: return@mapNotNull null
            XtreamEpgItem(
                start = startSec * 1000,
                stop = stopSec * 1000,
                title = decodeBase64(listing.getString("title")).orEmpty().ifEmpty { "No title" },
                description = decodeBase64(listing.getString("description")),
            )
        }
    }


    /**
     * Streams a get_vod_streams ([XtreamMovie]) or get_series ([XtreamSeries]) list to [handler],
     * one row at a time; rows without a numeric id are skipped.
     */
    suspend inline fun <reified T : Any> streamList(action: String, crossinline handler: suspend (T) -> Unit) {
        // Moves the request off the caller's dispatcher before any network read.
        withContext(Dispatchers.IO) {
            runRequest(action) { row ->
                val item: Any? = when (T::class) {
                    // The reified type chooses the row parser: XtreamMovie rows read stream_id and
                    // XtreamSeries rows read series_id, and any other type throws.
                    XtreamMovie::class -> movieRow(row)
                    XtreamSeries::class -> seriesRow(row)
                    else -> throw IllegalArgumentException("No list of ${T::class.simpleName}")
                }
                // Rows whose parser returns null, such as rows without a numeric id, never reach
                // the handler.
                if (item != null) handler(item as T)
            }
        }
    }

    companion object {
        /**
         * Reads a link that carries Xtream credentials, such as
         * "http://host:8080/get.php?username=u&password=p&type=m3u_plus&output=ts", as
         * (server, username, password). Other links give null.
         */
        fun parseCredentials(url: String): Triple<String, String, String>? {
            val link = url.trim().toHttpUrlOrNull() ?: return null
            val script = link.pathSegments.lastOrNull()?.lowercase()
            // Only get.php and player_api.php links carry usable credentials; the check ignores
            // case.
            if (script != "get.php" && script != "player_api.php") return null
            val username = link.queryParameter("username")?.takeIf { it.isNotBlank() } ?: return null
            val password = link.queryParameter("password")?.takeIf { it.isNotBlank() } ?: return null
            val server = link.newBuilder().query(null).removePathSegment(link.pathSize - 1).build().toString()
            return Triple(normalizeBaseUrl(server), username, password)
        }

        /** The year of a title such as "Heat (1995)", or null. */
        fun parseYear(name: String): Int? =
            YEAR_REGEX.find(name)?.value?.trim('(', ')')?.toIntOrNull()

        fun movieRow(row: Map<String, String?>): XtreamMovie? {
            // Ids are parsed as doubles first so "123.0" still yields 123; a non-numeric or
            // missing id drops the row.
            val id = row["stream_id"]?.toDoubleOrNull()?.toLong() ?: return null
            val name = row["name"]?.trim()?.ifEmpty { null } ?: "Movie $id"
            return XtreamMovie(
                id, name, row["stream_icon"]?.takeIf { it.isNotBlank() }, row["category_id"]?.takeIf { it.isNotBlank() },
                row["rating"]?.toDoubleOrNull(), row["added"]?.toDoubleOrNull()?.toLong() ?: 0L,
                row["container_extension"]?.takeIf { it.isNotBlank() }, row["is_adult"] == "1",
                row["year"]?.toIntOrNull() ?: parseYear(name),
            )
        }

        fun seriesRow(row: Map<String, String?>): XtreamSeries? {
            // Same id rule as movieRow, applied to series_id.
            val id = row["series_id"]?.toDoubleOrNull()?.toLong() ?: return null
            val name = row["name"]?.trim()?.ifEmpty { null } ?: "Series $id"
            return XtreamSeries(
                id, name, row["cover"]?.takeIf { it.isNotBlank() }, row["category_id"]?.takeIf { it.isNotBlank() },
                row["rating"]?.toDoubleOrNull(), row["last_modified"]?.toDoubleOrNull()?.toLong() ?: 0L,
                row["genre"]?.takeIf { it.isNotBlank() }, row["plot"]?.takeIf { it.isNotBlank() },
                row["year"]?.toIntOrNull() ?: parseYear(name),
            )
        }

        /**
         * Matches only a parenthesized year from 1900 to 2099, so "(1899)" and a bare "1995" are
         * ignored.
         */
        val YEAR_REGEX = Regex("\\((19|20)\\d{2}\\)")

        fun decodeBase64(text: String?): String? = text?.let {
            // Text that fails to decode is kept as given; either way it is trimmed and blank
            // results become null.
            runCatching { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }.getOrDefault(it).trim().ifEmpty { null }
        }

        /**
         * Accepts a single string or an array of strings, and returns the first value starting
         * with "http", which also admits https.
         */
        fun findHttpUrl(element: JsonElement?): String? = when (element) {
            is JsonArray -> element.firstNotNullOfOrNull { (it as? JsonPrimitive)?.content?.takeIf { u -> u.startsWith("http") } }
            is JsonPrimitive ->  element.content.takeIf { c -> c.startsWith("http") }
            else -> null
        }

        fun parseEpisode(element: JsonElement): XtreamEpisode? {
            val episode = element as? JsonObject ?: return null
            // Episodes without a numeric id are dropped, since the id is needed to build the
            // stream URL.
            val id = episode.getLong("id") ?: return null
            val info = episode["info"] as? JsonObject
            return XtreamEpisode(
                episodeId = id,
                season = episode.getInt("season") ?: 1,
                episodeNum = episode.getInt("episode_num") ?: 0,
                title = episode.getString("title") ?: "Episode ${episode.getInt("episode_num") ?: ""}".trim(),
                containerExt = episode.getString("container_extension"),
                image = info?.getString("movie_image"),
                plot = info?.getString("plot"),
                durationSecs = info?.getInt("duration_secs"),
            )
        }
    }

    /** Streams the response of [action] to [handler] on the IO dispatcher. */
    suspend fun runRequest(action:String,handler : suspend (JsonStreamParser, InputStream) -> Unit){
        // Reading the response stream blocks, so the whole request and the handler run on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            JsonSerializer.executeReturnStream(callApi(action),userAgent,  handler)
        }
    }


}
