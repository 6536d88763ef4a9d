/*
 * One episode of a series: its season, number, title and optional media details.
 */
package app.xtream

data class XtreamEpisode(
    val episodeId: Long,
    val season: Int,
    val episodeNum: Int,
    val title: String,
    val containerExt: String?,
    val image: String?,
    val plot: String?,
    val durationSecs: Int?,
)
