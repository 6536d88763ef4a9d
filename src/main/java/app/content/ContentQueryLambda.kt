package app.content

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.playlist3.CategorySelection

/**
 * priority에 따라 카테고리, 영화/시리즈 목록, 필터된 목록 또는 시청 기록 흐름을 collector로 내보냅니다.
 */
class ContentQueryLambda(
    private val owner: LibraryViewModel,
    private val priority: Int,
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>,
        value: Any?,
    ) {
        // The priority decides how value is unpacked. Priority 0 expects Pair(Number, Boolean).
        // Priority 2 expects Triple(Number, CategorySelection, Boolean). Priority 1 and every
        // other priority expect a Number. A different shape throws ClassCastException.
        when (priority) {
            0 -> {
                val (rawId, animate) = value as Pair<*, *>
                // Going through Number means Int or Long ids are both accepted.
                val databaseId = ((rawId as Number).toLong())
                val refresh = ((animate as Boolean))
                val queryFlow = owner.dependencies.contentRepository.getCategories(
                    kind = owner.profileId,
                    playlistId = databaseId,
                    includeAdult = refresh,
                )

                flow.emitAll(queryFlow)
            }

            1 -> {
                val categoryId = ((value as Number).toLong())
                // Any profileId other than "movie" gets series results.
                val queryFlow = if (owner.profileId == "movie") {
                    owner.dependencies.contentRepository.countMovies(playlistId = categoryId)
                } else {
                    owner.dependencies.contentRepository.countSeries(playlistId = categoryId)
                }

                flow.emitAll(queryFlow)
            }

            2 -> {
                val (profile, loadingMessage, replaceCached) = value as Triple<*, *, *>
                val categoryId = ((profile as Number).toLong())
                val selection = (loadingMessage as CategorySelection)
                val forceRefresh = ((replaceCached as Boolean))
                val queryFlow = if (owner.profileId == "movie") {
                    owner.dependencies.contentRepository.getMovies(
                        selection = selection,
                        playlistId = categoryId,
                        includeAdult = forceRefresh,
                    )
                } else {
                    owner.dependencies.contentRepository.getSeries(
                        selection = selection,
                        playlistId = categoryId,
                        includeAdult = forceRefresh,
                    )
                }

                flow.emitAll(queryFlow)
            }

            else -> {
                val databaseId = ((value as Number).toLong())
                // Profiles other than "movie" query history with streamType "episode", not
                // "series".
                val streamType = if (owner.profileId == "movie") {
                    "movie"
                } else {
                    "episode"
                }
                val queryFlow = owner.dependencies.contentRepository.getWatchHistory(
                    playlistId = databaseId,
                    kind = streamType,
                )

                flow.emitAll(queryFlow)
            }
        }

    }
}
