/*
 * Packs many small one-argument callbacks into one class. The kind given at construction picks a
 * branch of invoke, which casts the untyped input to the type that branch expects and then returns
 * a value, null or Unit. An input of the wrong type throws ClassCastException at that cast. The
 * branches cover offsets computed from a numeric range, restoring a saved layout, listing
 * text-processing activities, parsing HTTP bodies as JSON, passing an event to listeners, reading
 * cursors, reading episode fields, and configuring navigation arguments, navigate calls and pop-up
 * rules. Kinds 21 to 23 build new dispatchers of kinds 24 to 26 and pass them in as nested
 * callbacks.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.collections.IntList
import app.tracking.Settings2
import app.config.SettingsSource
import app.db.Cursor
import app.dispatch2.NavArgument
import app.events.EventBus
import app.events.EventMessage
import app.geometry.PixelOffset
import app.gestures.Orientation
import app.http.HttpResponse
import app.json.JsonNode
import app.json.JsonPath
import app.maps.MapWrapper
import app.routes.NavArgumentBuilder
import app.routes.NavArgumentTypes
import app.routes.NavigateBuilder
import app.routes.PopUpToBuilder
import app.serialization.JsonSerializer
import app.style.Config
import app.text.NumericRange
import app.transitions.NavHostBuilder
import app.transitions.NavHostScope
import app.util.CollectionUtils
import app.xtream.XtreamEpisode

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class FunctionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    constructor(source: SettingsSource) : this(10)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val range = input as NumericRange
                // verticalEnd may be null, in which case no offset is built and the branch returns
                // null.
                val number: Number? = range.verticalEnd()
                var offset: PixelOffset? = null
                if (number != null) {
                    val intValue = number.toInt()
                    val packed = range.packedPosition
                    val defaultValue = Config.defaultValue
                    // Only the low 32 bits of packedPosition are used, read as a signed Int. An
                    // end of 120 with low bits of 100 gives PixelOffset(0, 20).
                    offset = PixelOffset(0, intValue - (packed and 0xffffffffL).toInt())
                }
                return offset
            }
            1 -> {
                val range = input as NumericRange
                val number: Number? = range.horizontalStart()
                var offset: PixelOffset? = null
                if (number != null) {
                    val intValue = number.toInt()
                    val packed = range.packedPosition
                    val defaultValue = Config.defaultValue
                    // The horizontal sign is the reverse of kinds 0 and 2: position minus start.
                    // Low bits of 100 and a start of 40 give PixelOffset(60, 0).
                    offset = PixelOffset((packed and 0xffffffffL).toInt() - intValue, 0)
                }
                return offset
            }
            2 -> {
                val range = input as NumericRange
                val number: Number? = range.verticalStart()
                var offset: PixelOffset? = null
                if (number != null) {
                    val intValue = number.toInt()
                    val packed = range.packedPosition
                    val defaultValue = Config.defaultValue
                    // Same arithmetic as kind 0, but measured from verticalStart instead of
                    // verticalEnd.
                    offset = PixelOffset(0, intValue - (packed and 0xffffffffL).toInt())
                }
                return offset
            }
            3 -> {
                // Restores a layout from its saved [weight, isVertical] list.
                val list = input as List<*>
                val saver = WeightedLayout.saver
                // Index 1 must hold a Boolean and index 0 a Float. Any other type at either index
                // throws ClassCastException.
                val vertical = list[1] as Boolean
                val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
                val weight = list[0] as Float
                return WeightedLayout(orientation, weight)
            }
            4 -> {
                // Lists activities that can process text and may be started by this app.
                val context = input as Context
                val packageManager = context.packageManager
                val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                val queryIntentActivities = packageManager.queryIntentActivities(intent, 0)
                // Capacity matches the query result, which is the largest size the filtered list
                // can reach.
                val arrayList = ArrayList<ResolveInfo>(queryIntentActivities.size)
                val iterator = queryIntentActivities.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val resolveInfo = next as ResolveInfo
                    var allowed = true
                    // Activities in this app's own package are kept without checking export or
                    // permission.
                    if (context.getPackageName() != resolveInfo.activityInfo.packageName) {
                        if (!resolveInfo.activityInfo.exported) {
                            // Activities of other apps that are not exported are skipped.
                            continue
                        }
                        val permission = resolveInfo.activityInfo.permission
                        // A nonzero result means the permission is not granted, because
                        // PackageManager.PERMISSION_GRANTED is 0. Such activities are dropped as
                        // well.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            allowed = false
                        }
                    }
                    if (allowed) {
                        arrayList.add(next)
                    }
                }
                return arrayList
            }
            5 -> {
                val map = input as Map<*, *>
                return MapWrapper(map)
            }
            6 -> {
            }
            7 -> {
                // An empty or blank body is parsed as a JSON null.
                val response = input as HttpResponse
                val parser = JsonSerializer.parser
                val content = response.body
                var text: String? = null
                if (content != null) {
                    text = content.text()
                }
                // A missing body and a body whose text is null both become the empty string before
                // the blank check.
                if (text == null) {
                    text = ""
                }
                if (text.isBlank()) {
                    text = "null"
                }
                // Parsing starts at the root path. The result is cast to JsonNode, so a parse
                // result of any other type throws.
                return parser.parse(text, JsonPath.root) as JsonNode
            }
            8 -> {
                // Listeners are read and called while the bus lock is held, so other code that
                // synchronizes on that lock waits until every listener returns. Each listener gets
                // the same input, in index order.
                synchronized(EventBus.lock) {
                    val listeners = EventBus.listeners
                    val size = listeners.size
                    for (index in 0 until size) {
                        listeners[index].invoke(input)
                    }
                }
                return Unit
            }
            9 -> {
                val message = input as EventMessage
                val handler = EventBus.defaultHandler
                return Unit
            }
            10 -> {
                input as Settings2
                throw NotImplementedError()
            }
            11 -> {
                val cursor = input as Cursor
                // Advances the cursor one step and returns whatever that step reports.
                return cursor.next()
            }
            12 -> {
                val statement = input as Cursor
                val ids = IntList()
                while (statement.next()) {
                    // Only column 0 is read. toInt keeps the low 32 bits, so 4294967297 becomes 1.
                    ids.add(statement.getLong(0).toInt())
                }
                // A cursor with no rows yields an empty sealed list.
                return CollectionUtils.seal(ids)
            }
            13 -> {
                val episode = input as XtreamEpisode
                return episode.season
            }
            14 -> {
                val episode = input as XtreamEpisode
                return episode.episodeNum
            }
            15 -> {
                input as NavHostScope
                // The scope is only cast; the transition is built from the fixed arguments null
                // and 3.
                return NavHostBuilder.enterTransition(null, 3)
            }
            16 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.booleanType
                val argument: NavArgument = builder.argument
                argument.type = type;
                // Makes a boolean argument with default false. Kind 18 follows the same three
                // steps with a string default.
                argument.defaultValue = java.lang.Boolean.FALSE
                argument.hasDefaultValue = true
                return Unit
            }
            17 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.plainType
                // Sets only the type and leaves the default fields untouched. Kinds 20 and 27 and
                // the else branch do the same.
                builder.argument.type = type;
                return Unit
            }
            18 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.stringType
                val argument: NavArgument = builder.argument
                argument.type = type;
                // A string argument whose default is the literal all.
                argument.defaultValue = "all"
                argument.hasDefaultValue = true
                return Unit
            }
            19 -> {
                input as NavHostScope
                return NavHostBuilder.exitTransition(null, 3)
            }
            20 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.plainType
                builder.argument.type = type;
                return Unit
            }
            21 -> {
                val builder = input as NavigateBuilder
                // Pops up to the home route, with kind 24 setting saveState on the pop-up rule.
                // launchSingleTop and restoreState are then set on the same builder.
                builder.popUpTo("home", FunctionDispatcher(24))
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }
            22 -> {
                val builder = input as NavigateBuilder
                // Pops up to destination id 0, with kind 26 making the pop inclusive. Kind 23 does
                // the same through kind 25, whose code is identical.
                builder.popUpToId(0, FunctionDispatcher(26))
                return Unit
            }
            23 -> {
                val builder = input as NavigateBuilder
                builder.popUpToId(0, FunctionDispatcher(25))
                return Unit
            }
            24 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            25 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            26 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            27 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.plainType
                builder.argument.type = type;
                return Unit
            }
            28 -> {
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.stringType
                // Like kind 17, but with the string type.
                builder.argument.type = type;
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative ones, ends up here and configures
                // a plain-typed argument.
                val builder = input as NavArgumentBuilder
                val type = NavArgumentTypes.plainType
                builder.argument.type = type;
                return Unit
            }
        }
        // Only kind 6 leaves the when without returning or throwing, so it gives back its input
        // unchanged.
        return input
    }
}
