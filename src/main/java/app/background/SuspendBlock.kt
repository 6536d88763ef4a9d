/*
 * Packs several unrelated suspending bodies into one function object. Each constructor stores its
 * inputs in the shared untyped fields and fixes caseId, and invoke casts those fields back to the
 * types its case expects. Cases 0, 2, 3 and 6 have their own constructors, while cases 1, 4 and 5
 * come only from the general constructor, which takes the id directly. Case 0 runs an item
 * placement animation, 1 and 4 emit press interactions, 2 scrolls a timeline, 3 classifies text, 5
 * animates a drag, and any other id adds or imports a playlist and reports progress through the
 * view model's state.
 */
package app.background

import android.view.textclassifier.TextClassifier
import animation.AnimSpec
import animation.Animations
import animation.SpringAnimSpec
import geometry.PackedOffset
import geometry.PixelScale
import gesture.DragController
import gesture.DragReceiver
import interaction.InteractionSink
import interaction.PressCancel
import interaction.PressEnd
import interaction.PressStart
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import motion.DragStep
import network.RequestException
import playlist.CreateInput
import playlist.ImportInput
import playlist.ImportState
import playlist.PlaylistImportViewModel
import playlist.PlaylistInput
import playlist.PlaylistLambdas
import scrolling.ScrollActions
import state.MutableValue
import text.SelectionClassifier
import timeline.TimeRange
import timeline.TimelineScale
import ui.PressableNode
import ui.ScrollPosition

/**
 * Suspending block shared by several call sites; [caseId] selects which body runs.
 */
class SuspendBlock : suspend (Any?) -> Unit {
    /**
     * Read only by case 2, where it holds the TimeRange.
     */
    var savedState: Any? = null
    var argument: Any? = null
    var source: Any? = null
    /**
     * Depending on the case, this is a timestamp, a packed offset delta or a tick counter; the
     * playlist constructor leaves it at 0.
     */
    var time = 0L
    val caseId: Int

    /**
     * The caller must pass objects of the types the chosen case casts to, or invoke fails with a
     * ClassCastException.
     */
    constructor(
        sourceRef: Any?,
        timeStamp: Long,
        binding: Any?,
        id: Int
    ) {
        caseId = id
        source = sourceRef
        time = timeStamp
        argument = binding
    }

    constructor(
        timeStamp: Long,
        model: TimeRange,
        binding: ScrollPosition,
        lifecycleRef: PixelScale
    ) {
        caseId = 2
        time = timeStamp
        savedState = model
        source = binding
        argument = lifecycleRef
    }

    constructor(
        tickCounter: Long,
        log: CharSequence,
        classifier: SelectionClassifier
    ) {
        caseId = 3
        source = classifier
        argument = log
        time = tickCounter
    }

    constructor(w: PlaylistImportViewModel, lifecycleScope: PlaylistInput) {
        caseId = 6

        source = w
        argument = lifecycleScope
    }

    constructor(animator: ItemPlacementAnimator, spec: AnimSpec, delta: Long) {
        caseId = 0
        argument = animator
        source = spec
        time = delta
    }

    /**
     * Only cases 3 and 5 read receiver, and each casts it to a different type.
     */
    override suspend fun invoke(receiver: Any?) {
        when (caseId) {

            0 -> {
                val animator = argument as ItemPlacementAnimator
                val animation = animator.placementAnimation
                var spec = source as AnimSpec
                val delta = time
                try {
                    // An animation that is already running continues with a spring or the interruption spec
                    if (animation.isRunning) {
                        spec = if (spec is SpringAnimSpec) spec else InterruptionSpecs.spec
                    }
                    // When the animation is idle, it first jumps to delta, and the invalidate
                    // makes the next draw show that jump before the animation moves away from it.
                    if (!animation.isRunning) {
                        animation.snapTo(PackedOffset(delta))
                        animator.redrawTrigger.invalidate()
                    }
                    // The target is the current value shifted back by delta.
                    val target = (animation.value as PackedOffset) - PackedOffset(delta)
                    animator.placementAnimation.animateTo(target, spec, block = PlacementUpdate(0, target, animator))
                    // These flags are cleared only when animateTo returns normally. On
                    // cancellation the catch skips them, so they keep their values.
                    animator.placementAnimationInProgress = false
                    animator.animatingAway = false
                } catch (e: CancellationException) {
                    // Cancellation just stops the placement animation
                }
            }

            1 -> {
                val interactionSink = argument as InteractionSink?
                val pressState = source as MutableValue
                // A press that is still pending is cancelled before the new one starts, so the
                // sink never sees two open presses from this state.
                val previous = pressState.value as PressStart?
                if (previous != null) {
                    val cancel = PressCancel(previous)
                    interactionSink?.emit(cancel)
                    pressState.value = null
                }
                val press = PressStart(time)
                interactionSink?.emit(press)
                pressState.value = press
            }

            2 -> {
                // Offset of the current half hour from the start of the range
                val offset = time - time % 1800000L - (savedState as TimeRange).start
                val width = TimelineScale.widthOf(if (offset < 0L) 0L else offset)
                val scrollPosition = source as ScrollPosition
                val pixels = (argument as PixelScale).toPixels(width)
                // Scrolling by the difference from the scroller's current offset lands on the
                // target pixel whatever the current position is.
                ScrollActions.scrollBy(scrollPosition, pixels - scrollPosition.scroller.offset())
            }

            3 -> {
                val classifier = receiver as TextClassifier
                (source as SelectionClassifier).classify(argument as CharSequence, time, classifier)
            }

            4 -> {
                val interactionSink = argument as InteractionSink
                (source as PressableNode).pressJob?.cancelAndJoin()
                val press = PressStart(time)
                val release = PressEnd(press)
                interactionSink.emit(press)
                interactionSink.emit(release)
            }

            5 -> {
                val target = receiver as DragReceiver
                val controller = source as DragController
                // The drag animates from 0 to the distance the controller reports for time, and
                // each step goes through DragStep with the shared float ref.
                val distance = controller.distanceFor(time)
                Animations.animate(0f, distance, block = DragStep(argument as Ref.FloatRef, controller, target, 7))
            }

            else -> {
                val viewModel = source as PlaylistImportViewModel
                // The state changes before any playlist work begins.
                viewModel.state.value = ImportState(null, 6)
                val container = viewModel.container
                try {
                    val input = argument as PlaylistInput
                    val playlistId: Long = when (input) {
                        is ImportInput -> container.playlists.importPlaylist(
                            input.name, input.url, input.username, input.password
                        )
                        is CreateInput -> container.playlists.createPlaylist(
                            input.name, input.url, input.username, input.password, null
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When the refresh fails, the new playlist is removed and the loader's last
                    // error, or a fixed message, is published.
                    if (!viewModel.container.playlists.refresh(playlistId, false, null)) {
                        val message = viewModel.container.playlists.loader.lastResult.value?.error
                            ?: "Couldn't load the playlist."
                        viewModel.container.playlists.remove(playlistId)
                        viewModel.state.value = ImportState(message, 5)
                    } else {
                        // Only a successful refresh updates the guide and launches the follow-up
                        // work.
                        viewModel.container.guide.update(playlistId)
                        viewModel.container.scope.launch(block = PlaylistLambdas(viewModel, playlistId, 0))
                        viewModel.state.value = ImportState(null, 3)
                    }
                } catch (e: RequestException) {
                    viewModel.state.value = ImportState(e.message, 5)
                } catch (e: Exception) {
                    viewModel.state.value = ImportState(e.message ?: "Couldn't add the playlist.", 5)
                }
            }
        }
    }
}
