/*
 * Helpers for paging and playlist flows. loadPage turns the previous PageResult into a new one: it
 * picks a state that has pages and a position, derives a refresh key from that position, and
 * cancels the old generation's jobs. emitWithRetry then wraps the new result's page events in a
 * LoadFlow, together with a Holder bound to the pager and its retry bus, and emits it. The other
 * extensions each emit one value built from their arguments, or forward the movie playlist
 * observation.
 */
package app.flow

import android.os.Build
import android.util.Log
import app.content.DetailViewModel
import dispatch.Dispatch
import app.home.CreateRecordSuspend
import paging.LoadFlow
import paging.LoadOptions
import paging.LoadResultWrapper
import paging.PageResult
import paging.PageState
import paging.Pager
import paging.RefreshState
import playlist.Request
import remote.RemoteSource
import support.RetryPolicy
import app.coroutine.TaggedInvoker
import tracking.Tracker
import ui.Holder

suspend fun FlowCollector<Any?>.emitFromBlock(flowCollector: Any?, callback: suspend (Any?) -> Any?) {
    emit(callback(flowCollector))
}

suspend fun FlowCollector<Any?>.emitCreateRecord(flowCollector: Array<Any?>, callback: CreateRecordSuspend) {
    // Expects at least four elements and passes the first four to the callback in order; a shorter
    // array throws before anything is emitted.
    emit(
        callback.invoke(
            flowCollector[0],
            flowCollector[1],
            flowCollector[2],
            flowCollector[3]
        )
    )
}

suspend fun FlowCollector<Any?>.emitLoadResult(flowCollector: LoadFlow, callback: RemoteSource) {
    emit(LoadResultWrapper(callback, flowCollector))
}

suspend fun Pager.loadPage(initialState: PageResult?): PageResult {
    val pagingSource = Pager.createPagingSource(this, initialState?.refreshState?.source)
    var state: PageState? = initialState?.refreshState?.currentState()
    // Fall back to the previous generation's state when the current one has no pages or no position
    val pages = state?.pages
    if ((pages == null || pages.isEmpty()) && initialState != null) {
        val previousState = initialState.state
        if (previousState != null && !previousState.pages.isEmpty()) {
            state = previousState
        }
    }
    // Runs after the pages fallback, so a state that has pages but no position is still replaced
    // by the previous one when that one has a position.
    if (state?.position == null && initialState?.state?.position != null) {
        state = initialState.state
    }
    var refreshKey: Int? = null
    if (state != null) {
        val position = state.position
        if (position != null) {
            // The key starts 60 items before the saved position and is clamped at zero: position
            // 100 gives 40, and position 25 gives 0. With no position the key stays null.
            refreshKey = maxOf(0, position - 60)
        }
        if (Build.ID != null && Log.isLoggable("Paging", 3)) {
            val message = "Refresh key $refreshKey returned from PagingSource $pagingSource"
            Log.d("Paging", message, null)
        }
    }
    // Cancels the replaced generation's jobs before the new RefreshState is built, so their work
    // does not keep running alongside it.
    initialState?.refreshState?.job?.cancel(null)
    initialState?.job?.cancel(null)
    val refreshState = RefreshState(
        refreshKey,
        pagingSource,
        this.config,
        (this.retryEventBus.receiver as TaggedInvoker),
        state,
        this::refresh
    )
    return PageResult(
        refreshState,
        state,
        Dispatch.createJob()
    )
}

suspend fun FlowCollector<Any?>.emitWithRetry(pager: Pager, loadResult: PageResult) {
    val pageExtractionLambda = Flows(
        0,
        loadResult.refreshState.pageEvents,
        RetryPolicy(2, null, 3)
    )
    val retryChecker = Holder()
    retryChecker.pager = pager
    retryChecker.retryEventBus = pager.retryEventBus
    val extractor = Tracker(16, loadResult.refreshState)
    val emitLambda = LoadOptions.DEFAULT
    val flow = LoadFlow(
        pageExtractionLambda,
        retryChecker,
        extractor,
        emitLambda
    )

    emit(flow)
}

suspend fun FlowCollector<Any?>.saveMovie(flowCollector: Request, pref: DetailViewModel) {
    val playlistEntity = pref.repository.playlists.observe(flowCollector.id, "movie", flowCollector.variant)
    FlowSupport.emitAll(
        this,
        playlistEntity
    )
}
