/*
 * Packs many unrelated one-argument functions into one Function1, and the fixed caseIndex picks
 * which one runs. invoke casts the untyped input to the type that branch expects, so a wrong input
 * type throws ClassCastException; case 3 instead uses a safe cast and returns null. The branches
 * cover navigation graph lookups and navigation option flags, unwrapping a Context, building view
 * models, reading the playlists table through a Connection, hex formatting of bytes, and
 * cursor-relative deletion ranges for a text field. The instance keeps no state beyond caseIndex.
 */
package app.dispatch

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.support.v4.media.session.b_2
import androidx.lifecycle.i0_2
import animation.TransitionScope
import app.playlist.PlaylistEntity
import app.playlist.PlaylistType
import app.playlist.SourceType
import app.playlist.SyncRepository
import content.ContentItem
import coroutines.Dispatcher
import app.flow.Connection
import navcompose.BackStackViewModel
import navcompose.ComposeDestination
import navhost.SavedStateViewModel
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationExt
import navigation.Graph
import navigation.NavViewModel
import navigation.OptionsBuilder
import textfield.EditState
import textinput.Pair
import textutil.TextBreaks
import viewmodel.Extras

/**
 * caseIndex is matched against 0 to 28 in invoke, and any other value, including negatives, falls
 * through to the EditState deletion branch.
 */
class SwitchLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The repository argument is not stored, so this constructor only selects the playlist query
     * of case 13.
     */
    constructor(repository: SyncRepository) : this(13)

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Expects at least two numeric elements, and a fractional Number such as 2.7 is
                // truncated to 2 by toInt.
                val args = input as List<*>
                ScrollPosition((args[0] as Number).toInt(), (args[1] as Number).toInt())
            }
            1 -> emptyList<Any?>()
            2 -> -1
            3 -> input as? Dispatcher
            4 -> {
                val context = input as Context
                // Unwraps only one level, so a wrapper around another wrapper yields the inner
                // wrapper, not the innermost context.
                if (context is ContextWrapper) context.baseContext else null
            }
            5 -> {
                val context = input as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            6 -> NavViewModel()
            7 -> (input as Destination).parent
            8 -> {
                val destination = input as Destination
                // A non-graph destination has no start node, so it maps to null.
                if (destination is Graph) {
                    val nodes = destination.nodes
                    nodes.findNode(nodes.startId)
                } else {
                    null
                }
            }
            9 -> {
                val builder = input as OptionsBuilder
                builder.singleTop = true
                Unit
            }
            10 -> BackStackViewModel(i0_2.c(input as Extras))
            11 -> (input as BackStackEntry).key
            12 -> {
                val composeDestination =
                    ((input as TransitionScope).targetState() as BackStackEntry).destination as ComposeDestination
                for (ancestor in DestinationExt.hierarchy(composeDestination)) {
                }
                null
            }
            13 -> {
                val statement = (input as Connection).prepare("SELECT * FROM playlists ORDER BY id")
                try {
                    val res = mutableListOf<PlaylistEntity>()
                    // Each returned position is later passed as the column argument to getLong,
                    // getText or isNull for that row.
                    val iId = b_2.C(statement, "id")
                    val iName = b_2.C(statement, "name")
                    val iType = b_2.C(statement, "type")
                    val iUrl = b_2.C(statement, "url")
                    val iUsername = b_2.C(statement, "username")
                    val iPassword = b_2.C(statement, "password")
                    val iEpgUrl = b_2.C(statement, "epgUrl")
                    val iUserAgent = b_2.C(statement, "userAgent")
                    val iOutputFormat = b_2.C(statement, "outputFormat")
                    val iSource = b_2.C(statement, "source")
                    val iRemoteId = b_2.C(statement, "remoteId")
                    val iLastSync = b_2.C(statement, "lastSync")
                    val iLastEpgSync = b_2.C(statement, "lastEpgSync")
                    val iAccountStatus = b_2.C(statement, "accountStatus")
                    val iExpiresAt = b_2.C(statement, "expiresAt")
                    val iMaxConnections = b_2.C(statement, "maxConnections")
                    // Rows arrive ordered by id, so the list keeps ascending id order, and an
                    // empty table yields an empty list.
                    while (statement.step()) {
                        res.add(
                            PlaylistEntity(
                            statement.getLong(iId),
                            statement.getText(iName),
                            PlaylistType.valueOf(statement.getText(iType)),
                            statement.getText(iUrl),
                            if (statement.isNull(iUsername)) null else statement.getText(iUsername),
                            if (statement.isNull(iPassword)) null else statement.getText(iPassword),
                            if (statement.isNull(iEpgUrl)) null else statement.getText(iEpgUrl),
                            if (statement.isNull(iUserAgent)) null else statement.getText(iUserAgent),
                            statement.getText(iOutputFormat),
                            SourceType.valueOf(statement.getText(iSource)),
                            if (statement.isNull(iRemoteId)) null else statement.getText(iRemoteId),
                            statement.getLong(iLastSync),
                            statement.getLong(iLastEpgSync),
                            if (statement.isNull(iAccountStatus)) null else statement.getText(iAccountStatus),
                            if (statement.isNull(iExpiresAt)) null else statement.getLong(iExpiresAt),
                            if (statement.isNull(iMaxConnections)) null else statement.getLong(iMaxConnections).toInt()
                        )
                        )
                    }
                    res
                } finally {
                    // Runs on success and on any exception thrown while reading, so the prepared
                    // statement is released either way.
                    statement.close()
                }
            }
            14 -> {
                val statement = (input as Connection).prepare("SELECT COUNT(*) FROM playlists")
                try {
                    // Falls back to 0 if the query produces no row.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            15 -> {
                // The cast works only as a type check, because the Resources value itself is
                // ignored and the result is always true.
                input as Resources
                true
            }
            // For a negative byte the formatter adds 256, so -1 gives "FF" and 10 gives "0A".
            16 -> String.format("%02X", input as Byte)
            17 -> String.format("%02X", input as Byte)
            18 -> 300L
            19 -> SavedStateViewModel(i0_2.c(input as Extras))
            20 -> {
                val builder = input as OptionsBuilder
                builder.restoreState = true
                Unit
            }
            21 -> {
                val destination = input as Destination
                val graph = destination.parent
                // Returns the parent graph only when this destination is that graph's start node,
                // otherwise null, including when there is no parent.
                if (graph != null && graph.nodes.startId == destination.identity.id) graph else null
            }
            22 -> {
                val destination = input as Destination
                val graph = destination.parent
                if (graph != null && graph.nodes.startId == destination.identity.id) graph else null
            }
            23 -> (input as Destination).identity.id
            24 -> input as ContentItem
            25 -> Unit
            26 -> Unit
            27 -> {
                val state = input as EditState
                val text = state.buffer.text
                // the cursor is the low 32 bits of the packed selection
                val offset = (state.selection and 0xffffffffL).toInt()
                // At offset 0 nothing precedes the cursor, so start becomes -1 and the branch
                // returns null.
                val start = if (offset > 0) {
                    val helper = TextBreaks.emojiHelper()
                    if (helper == null) {
                        // Steps back one code point, so a surrogate pair ending at cursor 5 gives
                        // start 3.
                        Character.offsetByCodePoints(text, offset, -1)
                    } else {
                        val emojiStart = helper.emojiStart(text, offset - 1)
                        // A negative emojiStart means no emoji ends at the cursor, so it falls
                        // back to the single code point step.
                        if (emojiStart < 0) Character.offsetByCodePoints(text, offset, -1) else emojiStart
                    }
                } else {
                    -1
                }
                // The pair is the number of chars to remove before and after the cursor: with the
                // cursor at 5 and start 3, the result is Pair(2, 0).
                if (start == -1) null else Pair((state.selection and 0xffffffffL).toInt() - start, 0)
            }
            28 -> {
                val state = input as EditState
                val text = state.buffer.text
                val offset = (state.selection and 0xffffffffL).toInt()
                val end = TextBreaks.findFollowingBreak(text, offset)
                // With the cursor at 4 and the following break at 6, the result is Pair(0, 2),
                // which removes two chars after the cursor. A break result of -1 gives null.
                if (end != -1) Pair(0, end - (state.selection and 0xffffffffL).toInt()) else null
            }
            else -> {
                val state = input as EditState
                val start = state.deleteStart()
                // A null deleteStart means there is nothing to delete, and the result is null.
                if (start != null) Pair((state.selection and 0xffffffffL).toInt() - start.toInt(), 0) else null
            }
        }
    }
}
