/*
 * Descriptive details of one movie; any field is null when the value is not known.
 */
package app.xtream

data class XtreamMovieInfo(
    val plot: String?,
    val genre: String?,
    val duration: String?,
    val releaseDate: String?,
    val cast: String?,
    val director: String?,
    val backdrop: String?,
    val poster: String?,
    val rating: Double?,
)
