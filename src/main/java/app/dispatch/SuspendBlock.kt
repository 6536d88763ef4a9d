/*
 * Runs one of several suspend blocks chosen by the integer kind. Each branch casts captured to the
 * type it expects and performs one suspending action on it, so a kind paired with the wrong
 * captured object fails at the cast with ClassCastException. Most branches return Unit. Kind 7
 * returns the awaited value, and kinds 2, 13, 16 and 18 return whatever their final call yields.
 * Kind 15 loops forever and never returns normally. The index field is read only by the two scroll
 * branches, kind 0 and the else branch.
 */
package app.dispatch

import androidx.lifecycle.j0_2
import app.animation.AnimatedValue
import app.animation.AnimationRunner
import app.animation.animateValue
import app.animation.springSpec
import app.blocks.ChannelDrain
import app.blocks.FrameListener
import app.channel.EventChannel
import app.clock.FrameCallback
import app.collectors.InteractionCollector
import app.content.DetailViewModel
import app.content.PlaylistViewModel
import app.coroutine.DeferredValue
import app.coroutine.ScopeTask
import app.coroutine.Scopes
import app.events.ChannelOwner
import app.flow.EventFlow
import app.flow.FlowOps
import app.flow.LatestTransform
import app.flow.StateCollector
import app.frames.FrameTick
import app.gesture.AnimationNode
import app.gesture.FrameAnimation
import app.gesture.InteractionTracker
import app.gesture.TouchTarget
import app.grid.GridScrollState
import app.guide.Series
import app.playlist3.Category
import app.lists.Lists
import app.livetv.ui.PlaybackViewModel
import app.material.InteractionObserver
import app.player.PlayerController
import app.player.PlayerSession
import app.pointer.PointerInputNode
import app.screen.ScreenCollector
import app.screen.ScreenModel
import app.state.StateSupport
import app.sync.ListFilter
import app.sync.RefreshBlock
import app.touch.TouchSupport
import app.util.ValueRef
import app.widget.AnimationHolder
import app.widget.LoadController
import kotlin.coroutines.coroutineContext

/** Several suspend blocks sharing one class; [kind] selects the block to run. */
class SuspendBlock(
    val kind: Int,
    val captured: Any,
    val index: Int = 0,
) : suspend (Any?) -> Any? {
    /**
     * The argument is ignored. Because the when ends in else, every kind other than 0 to 18 runs
     * the GridScrollState branch.
     */
    override suspend fun invoke(ignored: Any?): Any? = when (kind) {
        0 -> with(captured as ListScrollState) {
            val scroll = position
            // The item animator is reset only when the list is not already at index with offset 0.
            // For example, if it is at index 3 with offset 0, a request for index 3 skips the
            // reset but still re-requests the position below.
            if (scroll.index.intValue != index || scroll.offset.intValue != 0) { itemAnimator.e(); itemAnimator.b = null; itemAnimator.c = -1 }
            // The position is always requested at offset 0 and lastKnownKey is cleared.
            // Remeasurement below is skipped when remeasurer is null.
            scroll.requestPosition(index, 0); scroll.lastKnownKey = null
            remeasurer?.remeasure()
            Unit
        }
        1 -> with(captured as AnimationHolder) {
            // Animates the held value toward 0f with a spring of stiffness 400, treating it as
            // settled within 0.5 of the target.
            animateValue(animatable as AnimatedValue, 0f, springSpec(stiffness = 400f, visibilityThreshold = 0.5f), FrameListener(6))
            Unit
        }
        2 -> with(captured as PointerInputNode) {
            val node = this
            // The branch result is whatever handler's invoke returns for this node.
            with(handler) { node.invoke() }
        }
        3 -> {
            val screen = captured as ScreenModel
            FlowOps.latestOf(
                StateSupport.observe(j0_2(9, screen)),
                LatestTransform(RefreshBlock(8, null, screen), null),
            ).collect(ScreenCollector(0, screen))
            Unit
        }
        4 -> { Scopes.withScope(ScopeTask(8, null, captured as LoadController)); Unit }
        5 -> { (captured as PlayerController).prepare(); Unit }
        6 -> { (captured as PlayerSession).connect(); Unit }
        // This is the only branch that hands its awaited result back to the caller.
        7 -> (captured as DeferredValue).awaitResult()
        8 -> with(captured as Series) {
            val selected = selectedCategory
            val items = FlowOps.firstMatching(categories, ListFilter(2, null, 5))
            // A category is chosen only when none is selected yet. It takes the id of the first
            // item returned by firstMatching over categories.
            if (selected.value == null) {
                selected.update(null, Category(Lists.head(items).id))
            }
            Unit
        }
        9 -> { AnimationRunner.awaitCompletion(captured as AnimationRunner); Unit }
        10 -> { (captured as suspend () -> Any?)(); Unit }
        11 -> with(captured as DetailViewModel) {
            // When no movie is loaded, return@with ends the branch with Unit and nothing is saved.
            val movie = movieState.value ?: return@with
            repository.mediaStore.save(movie.id, "movie", movie.title)
            Unit
        }
        12 -> with(captured as PlaylistViewModel) {
            // When no series is loaded, the branch ends with Unit and nothing is saved.
            val series = playlistState.value ?: return@with
            repository.mediaStore.save(series.id, "series", series.title)
            Unit
        }
        13 -> {
            // The three refs are created fresh on every invocation, so collected interaction state
            // does not carry over between runs.
            val first = ValueRef()
            val second = ValueRef()
            val third = ValueRef()
            val tracker = captured as InteractionTracker
            EventFlow.collectAll(tracker.interactionSource.interactions, InteractionCollector(first, second, third, tracker, 2))
        }
        14 -> { TouchSupport.track(captured as TouchTarget, null); Unit }
        15 -> {
            val node = captured as AnimationNode
            // Waits for each request, then advances a running animation on the next frame.
            while (true) {
                node.requests?.receive()
                if (node.animation != null) {
                    // Suspends until the next frame so that at most one advance happens per pass
                    // of the loop.
                    StateSupport.frameClock(coroutineContext).awaitFrame(FrameCallback(1, FrameTick(10)))
                    (node.animation as FrameAnimation?)?.advance()
                }
            }
        }
        16 -> Scopes.withScope(ChannelDrain(15, null, (captured as ChannelOwner).channel as EventChannel))
        // Reads clockFlow only once, so this is a single seek and not continuous tracking.
        17 -> with(captured as PlaybackViewModel) { session.controller.seekTo(clockFlow.value); Unit }
        18 -> {
            val latest = ValueRef()
            val observer = captured as InteractionObserver
            EventFlow.collectAll(observer.interactionSource.interactions, StateCollector(9, latest, observer))
        }
        else -> with(captured as GridScrollState) {
            // This branch matches kind 0 step for step but works on a GridScrollState.
            val scroll = position
            if (scroll.index.intValue != index || scroll.offset.intValue != 0) { itemAnimator.e(); itemAnimator.b = null; itemAnimator.c = -1 }
            scroll.requestPosition(index, 0); scroll.lastKnownKey = null
            remeasurer?.remeasure()
            Unit
        }
    }
}
