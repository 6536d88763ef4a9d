package app.xtream

/** One short-EPG listing; start and stop in epoch milliseconds. */
data class XtreamEpgItem(
    val start: Long,
    val stop: Long,
    val title: String,
    val description: String?,
)
