package app.playlist.m3u

/** Reads the key="value" attributes of an #EXTM3U or #EXTINF line; keys are lowercased. */
internal object AttributeParser {
    private val ATTRIBUTE = Regex("""([A-Za-z0-9_-]+)=(?:"([^"]*)"|([^\s",]+))""")

    fun parse(line: String): Map<String, String> {
        val attrs = LinkedHashMap<String, String>()
        for (match in ATTRIBUTE.findAll(line)) {
            val value = match.groups[2]?.value ?: match.groups[3]?.value ?: ""
            attrs[match.groupValues[1].lowercase()] = value.trim()
        }
        return attrs
    }
}
