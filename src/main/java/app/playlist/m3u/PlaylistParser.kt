/*
 * Reads an M3U playlist line by line into channels and the EPG URLs from its header. Tag lines
 * such as #EXTINF, #EXTGRP and #EXTVLCOPT only set pending state. The next non-comment line is a
 * stream: it turns that state into a channel and then clears it.
 */
package app.playlist.m3u

import m3u.M3uChannel
import m3u.M3uPlaylist
import java.io.BufferedReader

internal object PlaylistParser {

    fun parse(reader: BufferedReader): M3uPlaylist {
        val channels = ArrayList<M3uChannel>()
        val epgUrls = ArrayList<String>()
        // These wait for the next stream line, and a later tag of the same kind replaces an
        // earlier one.
        var infLine: String? = null
        var pendingGroup: String? = null
        var pendingUA: String? = null
        var pendingRef: String? = null

        reader.lineSequence().forEach { raw ->
            val line = raw.trim().removePrefix("\uFEFF")
            if (line.isEmpty()) return@forEach

            when {
                line.startsWith("#EXTM3U", ignoreCase = true) -> {
                    val attrs = AttributeParser.parse(line)
                    for ((key, value) in attrs) {
                        when {
                            key.equals("url-tvg", true) ||
                                    key.equals("x-tvg-url", true) ||
                                    key.equals("tvg-url", true) -> {
                                // Each of these header attributes may list several URLs separated
                                // by commas, so "a.xml, b.xml" adds two EPG URLs and empty pieces
                                // are skipped.
                                value.split(',')
                                    .map { it.trim() }
                                    .filter { it.isNotEmpty() }
                                    .forEach { epgUrls.add(it) }
                            }
                        }
                    }
                }
                line.startsWith("#EXTINF", ignoreCase = true) -> infLine = line
                line.startsWith("#EXTGRP:", ignoreCase = true) -> {
                    // The tag always has a ':'. An empty name becomes null, so the "Uncategorized"
                    // fallback still applies.
                    val group = line.substringAfter(':', line).trim()
                    pendingGroup = group.ifEmpty { null }
                }
                line.startsWith("#EXTVLCOPT:", ignoreCase = true) -> {
                    val body = line.substringAfter(':', line)
                    // For example, "#EXTVLCOPT:http-referrer=X" gives key http-referrer and value
                    // X. An option with no '=' or an empty value sets null, which clears any
                    // earlier value.
                    val key = body.substringBefore('=', body).trim().lowercase()
                    val value = body.substringAfter('=', "").trim().ifEmpty { null }
                    when (key) {
                        "http-user-agent" -> pendingUA = value
                        "http-referrer", "http-referer" -> pendingRef = value
                    }
                }
                // This branch must follow the specific tags above, because they also begin with
                // '#'.
                line.startsWith("#") -> { /* ignore */ }
                else -> {
                    val inf = infLine
                    var stream = line
                    var ua: String? = pendingUA
                    var ref: String? = pendingRef

                    // Options appended after '|' as key=value pairs joined by '&'
                    val pipeIndex = line.indexOf('|')
                    if (pipeIndex > 0) {
                        val opts = line.substring(pipeIndex + 1)
                        for (token in opts.split('&')) {
                            val key = token.substringBefore('=', token).trim().lowercase()
                            val value = token.substringAfter('=', "").trim()
                            when (key) {
                                "user-agent" -> ua = value
                                "referrer", "referer" -> ref = value
                            }
                        }
                        stream = line.substring(0, pipeIndex)
                    }

                    if (inf != null) {
                        val attrs = AttributeParser.parse(inf)
                        // The title follows the first comma that is outside quotes
                        val title = inf.let {
                            // A quote toggles this flag so commas inside quoted values are
                            // skipped. For `#EXTINF:-1 group-title="A, B",News` the title is
                            // "News"; with no such comma, the title is empty.
                            var inQuotes = false
                            var commaIndex = -1
                            for (i in it.indices) {
                                val c = it[i]
                                when {
                                    c == '"' -> inQuotes = !inQuotes
                                    c == ',' && !inQuotes -> { commaIndex = i; break }
                                }
                            }
                            if (commaIndex >= 0) it.substring(commaIndex + 1).trim() else ""
                        }
                        val name = title.ifBlank { attrs["tvg-name"]?.takeUnless { it.isBlank() } ?: stream.substringAfterLast('/', stream) }

                        // Attributes win over pending tags: group-title over #EXTGRP, and
                        // user-agent or http-user-agent over ua. A non-numeric channel number
                        // becomes null, and radio is true only for "true" in any case.
                        channels.add(
                            M3uChannel(
                                name = name,
                                url = stream,
                                tvgId = attrs["tvg-id"]?.takeUnless { it.isBlank() },
                                tvgName = attrs["tvg-name"]?.takeUnless { it.isBlank() },
                                logo = attrs["tvg-logo"]?.takeUnless { it.isBlank() },
                                group = attrs["group-title"]?.takeUnless { it.isBlank() }
                                    ?: pendingGroup ?: "Uncategorized",
                                number = (attrs["tvg-chno"] ?: attrs["channel-number"])?.toIntOrNull(),
                                userAgent = attrs["user-agent"] ?: attrs["http-user-agent"] ?: ua,
                                referrer = attrs["http-referrer"] ?: ref,
                                radio = attrs["radio"]?.equals("true", ignoreCase = true) == true
                            )
                        )
                    } else if (stream.contains("://")) {
                        // Without an #EXTINF, only lines containing "://" become channels; all
                        // other lines are dropped.
                        channels.add(
                            M3uChannel(
                                name = stream.substringAfterLast('/', stream),
                                url = stream,
                                group = pendingGroup ?: "Uncategorized",
                                userAgent = ua,
                                referrer = ref
                            )
                        )
                    }

                    // State is cleared even for a dropped line, so tags never carry over into the
                    // next entry.
                    infLine = null
                    pendingGroup = null
                    pendingUA = null
                    pendingRef = null
                }
            }
        }

        return M3uPlaylist(channels, epgUrls)
    }
}
