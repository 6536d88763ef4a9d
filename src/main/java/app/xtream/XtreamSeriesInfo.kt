/*
 * Details of one series, together with its list of episodes.
 */
package app.xtream

data class XtreamSeriesInfo(
    val plot: String?,
    val cast: String?,
    val genre: String?,
    val backdrop: String?,
    val episodes: List<XtreamEpisode>,
)
