/*
 * Picks one contentRepository query from queryKind, builds its arguments from value and
 * owner.profileId, and forwards every item of that flow to the collector. The owner supplies both
 * the repository and the profile string. The profile "movie" selects movie queries and any other
 * profile selects series or episode queries. Each branch ends in emitAll, so invoke stays
 * suspended for as long as the chosen flow keeps emitting.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.playlist3.CategorySelection

/**
 * queryKind에 따라 카테고리, 영화/시리즈 목록, 필터된 목록 또는 시청 기록 흐름을 collector로 내보냅니다.
 */
class ContentQueryLambda(
    private val owner: LibraryViewModel,
    private val queryKind: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        // The queryKind decides how value is unpacked. Kind 0 expects Pair(Number, Boolean).
        // Kind 2 expects Triple(Number, CategorySelection, Boolean). Kind 1 and every
        // other kind expect a Number. A different shape throws ClassCastException.
        when (queryKind) {
            0 -> {
                // Destructuring runs before any cast, so a Pair whose second component is not a
                // Boolean fails only at the Boolean cast below.
                val (rawId, rawAdult) = value as Pair<*, *>
                val playlistId = ((rawId as Number).toLong())
                val includeAdult = ((rawAdult as Boolean))
                // profileId is passed on unchanged as kind, so this branch does not check for
                // "movie" and works for any profile string.
                val queryFlow = owner.dependencies.contentRepository.getCategories(
                    kind = owner.profileId,
                    playlistId = playlistId,
                    includeAdult = includeAdult,
                )

                // emitAll returns only when queryFlow completes, so an endless flow keeps this
                // call suspended.
                collector.emitAll(queryFlow)
            }

            1 -> {
                val playlistId = ((value as Number).toLong())
                // Only the exact string "movie" selects countMovies. A profile such as "series",
                // or any other string, falls through to countSeries.
                val queryFlow = if (owner.profileId == "movie") {
                    owner.dependencies.contentRepository.countMovies(playlistId = playlistId)
                } else {
                    owner.dependencies.contentRepository.countSeries(playlistId = playlistId)
                }

                collector.emitAll(queryFlow)
            }

            2 -> {
                // The Triple is read in the order id, selection, adult.
                val (rawId, rawSelection, rawAdult) = value as Triple<*, *, *>
                val playlistId = ((rawId as Number).toLong())
                val selection = (rawSelection as CategorySelection)
                val includeAdult = ((rawAdult as Boolean))
                val queryFlow = if (owner.profileId == "movie") {
                    owner.dependencies.contentRepository.getMovies(
                        selection = selection,
                        playlistId = playlistId,
                        includeAdult = includeAdult,
                    )
                } else {
                    owner.dependencies.contentRepository.getSeries(
                        selection = selection,
                        playlistId = playlistId,
                        includeAdult = includeAdult,
                    )
                }

                collector.emitAll(queryFlow)
            }

            else -> {
                val playlistId = ((value as Number).toLong())
                // This maps the profile to the history stream type. For example, "movie" stays
                // "movie", while "series" becomes "episode".
                val streamType = if (owner.profileId == "movie") {
                    "movie"
                } else {
                    "episode"
                }
                val queryFlow = owner.dependencies.contentRepository.getWatchHistory(
                    playlistId = playlistId,
                    kind = streamType,
                )

                collector.emitAll(queryFlow)
            }
        }

    }
}
