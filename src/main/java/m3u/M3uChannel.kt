package m3u

/** One entry of an M3U playlist. */
data class M3uChannel(
    val url: String,
    val name: String,
    val logo: String? = null,
    val group: String,
    val tvgId: String? = null,
    val tvgName: String? = null,
    val userAgent: String? = null,
    val referrer: String? = null,
    val number: Int? = null,
    val radio: Boolean = false,
)
