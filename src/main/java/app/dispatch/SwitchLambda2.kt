/*
 * Runs one of many unrelated one-argument behaviours, picked by the integer kind fixed at
 * construction, on the captured receiver and the call argument. Each branch casts both values to
 * the types it expects, so a mismatched pair fails with a ClassCastException when the function is
 * called. The branches cover list and scroll deltas, effect disposal, filters, navigation entry
 * mapping and saved-state restore, collection and map formatting, drawing, semantics and pointer
 * handling. Several branches mutate state held by the receiver, such as pending scroll, scroll
 * offsets, caches, flags and a shared draw scope, and return a consumed amount or Unit. Any kind
 * outside 0 to 28 falls into the final branch, which expects a ScrollingNode.
 */
package app.dispatch

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Defaults
import animation.StateEntry
import async.Completion
import cache.DrawParams
import checks.Checks
import collection.IntValueMap
import common.KindLambda
import contextmenu.MenuNode
import contextmenu.TextContextMenuDataNode
import database.Database
import diskcache.Downloader
import drawscope.CanvasScope
import drawscope.DrawScope
import drawscope.Fill
import drawscope.Stroke
import events.Event
import foundation.BorderCache
import foundation.CachedOutlineDraw
import foundation.Painter
import foundation.RectDraw
import foundation.RoundRectDraw
import foundation.ScrollState
import geometry.RoundRect
import geometry.Sizes
import gestures.DragTracker
import gestures.ScrollableContainerNode
import gestures.ScrollingNode
import graphics.CanvasConverters
import graphics.ColorValues
import graphics.ImageConfig
import graphics.Outline
import graphics.Path
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.SolidColor
import graphics.Tint
import handle.Anchor
import handle.HandleInfo
import handle.HandleKeys
import handle.HandleState
import input.Filter
import input.QualifiedComparator
import layout.Coordinates
import layout.Placeable
import layout.PlacementScope
import lazylayout.DisposeAction
import lazylayout.EffectHolder
import lazylayout.EffectOwner
import mathutil.MathUtils
import menu.Value
import navigation.BackStackEntry
import navigation.NavigationItem
import navigation.SavedEntryState
import node.ModifierNode
import node.NodeUtils
import output.Writer
import pointer.PointerChange
import pointer.Pointers
import preconditions.Preconditions
import runtime.EffectScope
import selection.EffectSource
import semantics.SemanticsReceiver
import snapshot.StateObserver
import storage.Holder
import textfield.HandleKind
import textfield.ScrollerPosition
import transform.DrawTarget
import units.FloatEquality
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

/**
 * Single-argument function whose behaviour is chosen by [kind]; [receiver] is the captured object.
 */
class SwitchLambda2(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
) : Function1<Any?, Any?> {

    constructor(kind: Int, receiver: Any?, unused: Any?) : this(kind, receiver)

    /**
     * Returns the branch's result: a consumed scroll amount, a built object, a string or Boolean,
     * or Unit for branches that only have side effects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // The receiver and argument types differ per kind, so the kind used at construction must
        // match what callers pass to invoke.
        when (kind) {
            0 -> return (receiver as IndexResolver).resolve(p0 as Int)
            1 -> {
                val state = receiver as ListState
                // The incoming delta is negated here and negated back on return, so the caller
                // sees the amount consumed in its own sign.
                var delta = -(p0 as Float)
                // A negative delta is blocked when the list cannot scroll forward and a positive
                // one when it cannot scroll backward; a blocked delta becomes zero and nothing is
                // consumed.
                if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
                    delta = 0.0f
                } else {
                    // Requires any leftover pending scroll to be within half a pixel on entry;
                    // otherwise Preconditions.fail is called with the message.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    // Only a pending amount beyond half a pixel is applied, since it is rounded to
                    // whole pixels; smaller amounts stay pending for the next call.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val preScroll = state.pendingScroll
                        val intDelta = MathUtils.roundToInt(preScroll)
                        // Tries to shift the last measure result by whole pixels instead of
                        // measuring again; a null copy means the shift cannot be applied this way.
                        var scrolled: ListMeasureResult? = (state.layoutInfoState.value as ListMeasureResult)
                            .copyWithScrollDelta(intDelta, !state.hasLookaheadOccurred)
                        if (scrolled != null) {
                            val approach = state.approachLayoutInfo
                            if (approach != null) {
                                // When an approach layout exists it must also accept the shift,
                                // otherwise the fast path is dropped so both results stay
                                // consistent.
                                val scrolledApproach = approach.copyWithScrollDelta(intDelta, true)
                                if (scrolledApproach != null) {
                                    state.approachLayoutInfo = scrolledApproach
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        if (scrolled != null) {
                            // On the fast path the shifted result is applied, placement is
                            // invalidated, and prefetch is told how much of the pending amount was
                            // consumed.
                            state.applyMeasureResult(scrolled, state.hasLookaheadOccurred, true)
                            state.placementInvalidator.value = Unit
                            state.notifyPrefetchOnScroll(preScroll - state.pendingScroll, scrolled)
                        } else {
                            // Without a usable shifted result a full remeasure is forced and
                            // prefetch is notified with the current layout info.
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure()
                            }
                            state.notifyPrefetchOnScroll(preScroll - state.pendingScroll, state.layoutInfo())
                        }
                    }
                    // Whatever stays pending beyond half a pixel was not consumed, so it is taken
                    // out of delta and cleared. Example: p0 3.2 gives delta -3.2; if -3.2 is still
                    // pending afterwards, delta becomes 0 and 0 is returned.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                return -delta
            }
            2 -> {
                // The EffectScope argument is only cast; the result is a DisposeAction of kind 0
                // over the captured owner.
                val owner = receiver as EffectOwner?
                p0 as EffectScope
                return DisposeAction(0, owner)
            }
            3 -> {
                // Same pattern as the previous branch, with kind 2 and the captured holder.
                val holder = receiver as EffectHolder?
                p0 as EffectScope
                return DisposeAction(2, holder)
            }
            4 -> {
                // A null filter accepts every value.
                val filter = receiver as Filter?
                return if (filter != null) filter.test(p0) else true
            }
            5 -> {
                val navigator = receiver as NavigationItem
                val entry = p0 as BackStackEntry
                // Maps a back stack entry through the navigator: no destination or a null
                // navigation result gives null.
                val entryState = entry.entryState
                var destination = entry.destination
                if (destination == null) {
                    destination = null
                }
                if (destination != null) {
                    entryState.arguments()
                    val navigated = navigator.navigate(destination)
                    if (navigated != null) {
                        // If navigation keeps the same destination the original entry is reused;
                        // otherwise a new entry is created for the returned destination with its
                        // default arguments combined with the entry's arguments.
                        if (navigated == destination) {
                            return entry
                        }
                        return navigator.state().createEntry(navigated, navigated.withDefaultArgs(entryState.arguments()))
                    }
                }
                return null
            }
            // A collection that contains itself is printed as a marker instead of calling its
            // toString again, which would recurse without end; a null element prints as "null".
            6 -> return if (p0 === (receiver as AbstractCollection<*>?)) "(this Collection)" else p0.toString()
            7 -> {
                val map = receiver as AbstractMap<*, *>?
                val entry = p0 as Map.Entry<*, *>
                // Formats one map entry as key=value, with the map itself replaced by a marker on
                // either side for the same recursion reason.
                val builder = StringBuilder()
                val key = entry.key
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            8 -> {
                val context = receiver as Context?
                val bundle = p0 as Bundle?
                val controller = b_2.z(context)
                if (bundle != null) {
                    // The class loader is set before any value is read so parcelled values in the
                    // bundle are loaded with the controller's context loader.
                    bundle.classLoader = controller.context.classLoader
                }
                val navState = controller.navState
                val backStackStates = navState.backStackStates
                if (bundle != null) {
                    // Navigator state and the back stack are restored only when their keys are
                    // present; otherwise the pending restore values are set to null.
                    navState.navigatorStateToRestore =
                        if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                            b_2.I("android-support-nav:controller:navigatorState", bundle)
                        else null
                    navState.backStackToRestore =
                        if (bundle.containsKey("android-support-nav:controller:backStack"))
                            b_2.J("android-support-nav:controller:backStack", bundle).toTypedArray()
                        else null
                    // Saved back stack states are cleared first so entries from an earlier state
                    // do not survive the restore.
                    backStackStates.clear()
                    // Destination ids and back stack ids are restored only when both keys exist; a
                    // key present with a null value is reported through Checks.missingKey and then
                    // a NullPointerException is thrown.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                        bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (destIds == null) {
                            Checks.missingKey("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (ids == null) {
                            Checks.missingKey("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        // The two arrays are paired by index, so the id list must be at least as
                        // long as the destination id array; an empty id string is stored as null.
                        var index = 0
                        for (destId in destIds) {
                            navState.backStackIds.put(destId, if (ids[index] != "") ids[index] else null)
                            index++
                        }
                    }
                    // Each listed state id has its own key holding a list of bundles, which
                    // becomes an ArrayDeque of SavedEntryState in list order; ids whose key is
                    // absent are skipped.
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            Checks.missingKey("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        for (id in stateIds) {
                            val key = "android-support-nav:controller:backStackStates:" + id
                            if (bundle.containsKey(key)) {
                                val list = b_2.J("android-support-nav:controller:backStackStates:" + id, bundle)
                                val deque = ArrayDeque<SavedEntryState>(list.size)
                                for (entryBundle in list) {
                                    deque.addLast(SavedEntryState(entryBundle as Bundle))
                                }
                                backStackStates.put(id, deque)
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // Reading with defaults false and then true tells an absent key apart from a
                    // stored false.
                    val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // a missing key keeps the default of false
                    val stored: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                        else handled
                    // Net effect: a stored true gives true, and a stored false or an absent key
                    // gives false.
                    controller.deepLinkHandled = stored ?: false
                }
                // The controller is returned even when the bundle is null, in which case none of
                // its restore fields are changed.
                return controller
            }
            9 -> {
                // Publishes a cursor handle, with the handle state's current position and a middle
                // anchor, under the handle info semantics key.
                val handleState = receiver as HandleState
                (p0 as SemanticsReceiver).set(
                    HandleKeys.handleInfoKey,
                    HandleInfo(HandleKind.Cursor, handleState.position(), Anchor.Middle, true)
                )
                return Unit
            }
            10 -> {
                // Applies a scroll delta to the offset, clamped to the range from 0 to maximum,
                // and returns the part actually applied.
                val position = receiver as ScrollerPosition
                var delta = p0 as Float
                val offset = position.offset
                val newOffset = offset.floatValue() + delta
                val maximum = position.maximum
                // Example: offset 90, maximum 100, delta 25 gives 115, so delta becomes 10 and the
                // offset ends at 100; offset 5 with delta -8 gives delta -5 and offset 0.
                if (newOffset > maximum.floatValue()) {
                    delta = maximum.floatValue() - offset.floatValue()
                } else if (newOffset < 0.0f) {
                    delta = -offset.floatValue()
                }
                offset.setFloatValue(offset.floatValue() + delta)
                return delta
            }
            11 -> {
                // A comparator without a filter accepts every value, as in kind 4.
                val filter = (receiver as QualifiedComparator).filter
                return if (filter != null) filter.test(p0) else true
            }
            12 -> {
                val downloader = receiver as Downloader
                // The exception itself is not inspected; any call only marks the downloader as
                // having errors.
                p0 as IOException?
                downloader.hasErrors = true
                return Unit
            }
            13 -> {
                val observer = receiver as StateObserver
                // Recording happens under the observer's lock, and the current map and current
                // scope must be set; a null in either throws a NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read map for the current scope is created on the first read and
                    // registered in scopeToValues, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = IntValueMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(p0, token, scope, reads)
                }
                return Unit
            }
            14 -> {
                // The throwable is ignored; the completion is completed with null whether or not a
                // failure was passed.
                val completion = receiver as Completion
                p0 as Throwable?
                completion.complete(null)
                return Unit
            }
            15 -> {
                val drawable = receiver as Drawable
                val scope = p0 as DrawScope
                val canvas = scope.drawContext().canvas()
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32; both are truncated, so 120.7 by 40.2 gives bounds 0, 0,
                // 120, 40.
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((scope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                )
                // The drawable draws into the Android canvas behind the draw scope's canvas.
                drawable.draw(CanvasConverters.toAndroidCanvas(canvas))
                return Unit
            }
            16 -> {
                val holder = receiver as Holder
                holder.database = p0 as Database
                return Unit
            }
            17 -> {
                val node = receiver as MenuNode
                val value = p0 as Value?
                node.menuController.show(value, NodeUtils.currentValue(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            18 -> {
                val value = receiver as Value?
                (p0 as (Any?) -> Any?).invoke(value)
                return Unit
            }
            19 -> {
                val callback = receiver as SwitchLambda2
                val node = p0 as ModifierNode?
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(node.data)
                // Returns true for every accepted node.
                return true
            }
            20 -> {
                val source = receiver as EffectSource?
                p0 as EffectScope
                return DisposeAction(11, source)
            }
            21 -> {
                val format = receiver as DateFormat
                val millis = p0 as Long
                // The argument is taken as milliseconds since the epoch and formatted with the
                // captured DateFormat.
                return format.format(Date(millis))
            }
            22 -> {
                (receiver as Writer).write(p0 as Event?)
                return Unit
            }
            23 -> {
                // Reports the entry's current value and its velocity, converted from a vector by
                // Defaults.converter.fromVector, to the two-argument callback.
                val callback = receiver as Function2<Any?, Any?, Any?>
                val converter = Defaults.converter
                val entry = p0 as StateEntry
                callback.invoke(entry.valueState.value, converter.fromVector.invoke(entry.velocityVector))
                return Unit
            }
            24 -> {
                val placeables = receiver as ArrayList<*>
                val scope = p0 as PlacementScope
                val size = placeables.size
                // Places every placeable at the origin, in list order, using an indexed loop over
                // the list.
                for (i in 0 until size) {
                    PlacementScope.place(scope, placeables[i] as Placeable, 0, 0)
                }
                return Unit
            }
            25 -> {
                // Builds the border drawing for the outline of the current shape.
                val painter = receiver as Painter
                val cacheScope = p0 as DrawParams
                val width = painter.width
                val result: DrawTarget
                // A negative scaled width or an empty size skips the border and draws
                // KindLambda(8) instead.
                if (cacheScope.density() * width >= 0.0f && Sizes.minDimension(cacheScope.params.size()) > 0.0f) {
                    val strokeWidthPx: Float
                    // A width of exactly zero is drawn as a one-pixel line; otherwise the scaled
                    // width is rounded up to whole pixels.
                    if (FloatEquality.areEqual(painter.width, 0.0f)) {
                        strokeWidthPx = 1.0f
                    } else {
                        val currentWidth = painter.width
                        strokeWidthPx = ceil(cacheScope.density() * currentWidth)
                    }
                    val minDimension = Sizes.minDimension(cacheScope.params.size())
                    val two = 2f
                    // The stroke is capped at half the smaller side, rounded up. Example: density
                    // 2.5 and width 1.3 give 4, but a 100 by 6 size caps it at 3.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / two))
                    val halfStroke = strokeWidth / two
                    // Packs halfStroke into both halves, giving an inset offset so a stroke
                    // centred on the inset rectangle stays inside the bounds.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val right = Float.fromBits((cacheScope.params.size() shr 32).toInt()) - strokeWidth
                    val bottom = Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    val rightBits = right.toRawBits().toLong()
                    // Packs the inset size with width in the high bits and height in the low; for
                    // 100 by 6 with stroke 3 that is 97 by 3.
                    val borderSize = (bottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32)
                    val doubleStroke = strokeWidth * two
                    val fillArea: Boolean
                    // When twice the stroke exceeds the smaller side the border would cover the
                    // whole shape, so the shape is filled instead. In the 100 by 6 example, 6 is
                    // not greater than 6, so it stays a stroke.
                    if (doubleStroke > Sizes.minDimension(cacheScope.params.size())) {
                        fillArea = true
                    } else {
                        fillArea = false
                    }
                    val outline = painter.shape.createOutline(
                        cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope
                    )
                    if (outline is PathOutline) {
                        val brush = painter.brush
                        val path = outline.path
                        if (fillArea) {
                            // A filled path outline is handed to SwitchLambda1 kind 27 together
                            // with the brush.
                            result = cacheScope.onDraw(SwitchLambda1(27, outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: Tint?
                            if (brush is SolidColor) {
                                val tintColor = ColorValues.withAlpha(1.0f, brush.value)
                                colorFilter = Tint(tintColor, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The border cache and its path are created once on the painter and
                            // reused, so the path is reset before each rebuild.
                            if (painter.borderCache == null) {
                                painter.borderCache = BorderCache()
                            }
                            val pathCache = painter.borderCache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.path = borderPath
                            }
                            borderPath.reset()
                            Path.addRect(borderPath, bounds)
                            // Combines the bounds rectangle with the outline path using op mode 0,
                            // giving the path drawn scaled later in this branch.
                            borderPath.op(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<Any?>()
                            // The image size is the outline bounds rounded up to whole pixels,
                            // packed width high and height low.
                            val imageWidth = ceil(bounds.right - left).toInt()
                            val imageSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (imageWidth.toLong() shl 32)
                            val imageCache = painter.borderCache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) ImageConfig(image.config()) else null
                            val configMatches: Int
                            // A cached image whose config value is 0 counts as matching any
                            // requested config; otherwise its config must equal the requested one.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val storedConfig = if (image != null) ImageConfig(image.config()) else null
                                if (storedConfig == null || config != storedConfig.value) {
                                    configMatches = 0
                                } else {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            // A new image is needed when the cached one is missing, too small or of another config.
                            if (image == null || canvas == null ||
                                Float.fromBits((cacheScope.params.size() shr 32).toInt()) > image.bitmap.width ||
                                Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt()) > image.bitmap.height ||
                                configMatches == 0
                            ) {
                                image = Outline.createImage(
                                    (imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config
                                )
                                imageCache.image = image
                                canvas = Outline.canvasFor(image)
                                imageCache.canvas = canvas
                            }
                            // The CanvasScope is created once and reused, so its density,
                            // direction, canvas and size are saved here and restored after
                            // drawing.
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.context
                            val drawParams = drawScope.drawParams
                            val drawSize = MathUtils.toSize(imageSize)
                            val layoutDirection = cacheScope.params.layoutDirection
                            val target: DrawScope = drawScope
                            val previousDensity = drawParams.density
                            val previousDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = cacheScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // The reused image is cleared first so pixels from an earlier border
                            // do not show through.
                            DrawScope.drawRectWithDefaults(target, ColorValues.clearColor, drawSize, 58)
                            val dx = -left
                            val dy = -top
                            (drawContext.transform as DrawTarget).translate(dx, dy)
                            try {
                                // The outline is stroked at twice the border width; since a stroke
                                // is centred on the path, half of it lies inside the shape.
                                DrawScope.drawPathWithDefaults(
                                    target, outline.path, brush, 0.0f, Stroke(doubleStroke, 0.0f, 0, 0, 30), 52
                                )
                                val targetWidth = Float.fromBits((target.size() shr 32).toInt())
                                val one = 1f
                                // The scale grows each side by one pixel around the centre; a
                                // width of 100 gives a scale of 1.01.
                                val scaleX = (targetWidth + one) / Float.fromBits((target.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((target.size() and 0xffffffffL).toInt()) + one) /
                                    Float.fromBits((target.size() and 0xffffffffL).toInt())
                                val center = target.center()
                                val savedSize = drawContext.size()
                                drawContext.canvas().save()
                                // The nested finally blocks restore the canvas, the size and the
                                // translation even if a draw call throws.
                                try {
                                    (drawContext.transform as DrawTarget).scale(scaleX, scaleY, center)
                                    DrawScope.drawPathWithDefaults(target, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTarget).translate(-dx, -dy)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The finished bitmap is prepared before the image is stored in
                            // imageRef and handed to CachedOutlineDraw with the bounds, size and
                            // tint.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            result = cacheScope.onDraw(CachedOutlineDraw(bounds, imageRef, imageSize, colorFilter))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = painter.brush
                        val roundRect = outline.roundRect
                        // A round rect accepted by Checks.isSimple is drawn directly with its
                        // top-left radius, avoiding the path and its cache.
                        if (Checks.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = Stroke(strokeWidth, 0.0f, 0, 0, 30)
                            result = cacheScope.onDraw(
                                RoundRectDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (painter.borderCache == null) {
                                painter.borderCache = BorderCache()
                            }
                            val pathCache = painter.borderCache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.path = borderPath
                            }
                            borderPath.reset()
                            Path.addRoundRect(borderPath, roundRect)
                            // For a stroked border an inner round rect inset by the stroke width
                            // on each side is combined with the outer one; a 50 by 30 rect with
                            // stroke 3 gives an inner rect from 3,3 to 47,27.
                            if (!fillArea) {
                                val innerPath = PathFactory.create()
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                // Each corner radius is reduced by the stroke width through
                                // MathUtils.shrinkRadius so the inner corners follow the outer
                                // ones.
                                val topLeftRadius = MathUtils.shrinkRadius(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = MathUtils.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = MathUtils.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = MathUtils.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                                Path.addRoundRect(
                                    innerPath,
                                    RoundRect(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, innerPath, 0)
                            }
                            // The rounded border path is handed to SwitchLambda1 kind 26 together
                            // with the brush.
                            result = cacheScope.onDraw(SwitchLambda1(26, borderPath, brush))
                        }
                    } else {
                        // Outline types other than path, rounded and rectangle outlines throw.
                        if (outline !is RectOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = painter.brush
                        // A filled rectangle covers the full size from offset zero; a stroked one
                        // uses the half-stroke inset and the reduced size.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.params.size() else borderSize
                        val style = if (fillArea) Fill else Stroke(strokeWidth, 0.0f, 0, 0, 30)
                        result = cacheScope.onDraw(RectDraw(brush, offset, rectSize, style))
                    }
                } else {
                    result = cacheScope.onDraw(KindLambda(8))
                }
                return result
            }
            26 -> {
                val found = receiver as Ref.BooleanRef
                val node = p0 as ModifierNode?
                val stop: Boolean
                // Once a match has been found the flag stays set; before that, an enabled
                // ScrollableContainerNode sets it. Until then every visited node must be a
                // ScrollableContainerNode, or the cast fails.
                if (!found.element) {
                    if (!(node as ScrollableContainerNode).enabled) {
                        stop = false
                    } else {
                        stop = true
                    }
                } else {
                    stop = true
                }
                found.element = stop
                // Returns true while no match has been found and false from the first match on.
                return !stop
            }
            27 -> {
                val scrollState = receiver as ScrollState
                val delta = p0 as Float
                val valueState = scrollState.valueState
                // The fraction left from earlier calls is added back, so small deltas add up
                // instead of being lost to rounding.
                val absolute = valueState.intValue() + delta + scrollState.accumulator
                // The target is clamped to the range from 0 to the maximum value.
                val newValue = absolute.coerceIn(0.0f, scrollState.maxValueState.intValue().toFloat())
                val changed = absolute != newValue
                val consumed = newValue - valueState.intValue()
                val rounded = Math.round(consumed)
                valueState.setIntValue(valueState.intValue() + rounded)
                // Only whole pixels are applied; the rest is kept. Example: value 10, accumulator
                // 0.3, delta 0.4 gives 10.7, so the value becomes 11, the accumulator -0.3, and
                // 0.4 is returned.
                scrollState.accumulator = consumed - rounded
                // When clamping occurred only the consumed part is returned: value 95, maximum 100
                // and delta 10 give 5.
                return if (changed) consumed else delta
            }
            28 -> {
                val tracker = receiver as DragTracker
                val change = p0 as PointerChange
                // Only the vertical part of the position change, from the low 32 bits, is passed
                // to the tracker, and the change is then consumed.
                tracker.drag(change, Float.fromBits((Pointers.positionChange(change, false) and 0xffffffffL).toInt()))
                change.consume()
                return Unit
            }
            else -> {
                val node = receiver as ScrollingNode
                val coordinates = p0 as Coordinates?
                val contentInView = node.contentInView
                // The new focused coordinates are stored even when no check is pending.
                contentInView.focusedCoordinates = coordinates
                if (contentInView.checkPending) {
                    val bounds = contentInView.focusedBounds()
                    // A pending check starts tracking and the bring-into-view animation only when
                    // the focused bounds are known and not visible in the viewport.
                    if (bounds != null && !contentInView.isVisible(bounds, contentInView.viewportSize)) {
                        contentInView.tracking = true
                        contentInView.launchAnimation()
                    }
                }
                // The pending flag is cleared in every case, so each request is checked at most
                // once.
                contentInView.checkPending = false
                return Unit
            }
        }
    }
}
