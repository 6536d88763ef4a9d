/*
 * Packs eleven suspend bodies into one SuspendLambda, chosen by mode. They run a blocking block
 * that the scope's job can interrupt, compare ordered items, and write three preference keys. They
 * also download and parse a playlist and map an Xtream row to a stream. The rest run a block to
 * completion on the caller's interceptor, replace the job held in a slot, pass a raw Room
 * connection to a block, and invoke a block when a UI state is active. invoke builds a fresh
 * instance through create and runs invokeSuspend on it. Each body rethrows a failed result and
 * casts arg and captured to the types its mode expects, so a mismatched pairing fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.continuation

import android.net.Uri
import androidx.room.coroutines.RawConnectionAccessor
import app.background.SuspendTask
import app.playlist.PlaylistEntity
import http.RequestBuilder
import jobs.JobSlot
import launching.CompletingTask
import network.HttpClients
import network.HttpStatusException
import observable.ObservableValue
import ordering.OrderedItem
import ordering.TerminalItem
import parser.PlaylistParser
import prefs.Preferences
import app.playlist3.PlaylistRepository
import settings.AccentColor
import settings.AmoledMode
import settings.accentKey
import settings.aspectKey
import settings.portalUrlKey
import tasks.ReplacingTask
import ui.UiState
import app.xtream.XtreamStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Two-argument suspend block; [mode] selects which body runs and what [arg] and [captured] hold. */
class TaskContinuation(

    @JvmField val mode: Int, completion: Continuation<Any?>?, @JvmField val captured: Any?

) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>
{
    @JvmField
    var arg: Any? = null

    /**
     * This form sets mode 9; captured is a one-argument block that is later applied to a raw
     * connection.
     */
    constructor(completion: Continuation<Any?>?, block: (Any?) -> Any?) : this(9, completion, block)

    constructor(arg: Any?, captured: Any?, completion: Continuation<Any?>?, mode: Int) : this(mode, completion, captured)
    {
        this.arg = arg
    }

    /**
     * This form sets mode 7; captured is a two-argument block that is run to completion on the
     * caller's interceptor.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(7, completion, block)

    override fun invoke(

        p1: Any?, p2: Any?

    ): Any?
    {
        // p2 must be a Continuation. The body always runs on a new copy made by create, so invoke
        // leaves this instance's arg untouched.
        val created = create(p1, p2 as Continuation<*>) as TaskContinuation

        return when (mode)
        {
            // For these modes the value of invokeSuspend is passed back to the caller. The
            // remaining modes discard it and return Unit.
            0, 1, 5, 7, 8, 9 -> created.invokeSuspend(Result.success(Unit))

            else ->
            {
                created.invokeSuspend(Result.success(Unit))

                Unit
            }
        }
    }

    override fun create(

        value: Any?, completion: Continuation<*>

    ): Continuation<Unit>
    {
        val c = completion as Continuation<Any?>

        // Modes 5 and the fallback copy this instance's arg and ignore value; every other mode
        // stores value as the new instance's arg.
        return when (mode)
        {
            5 -> TaskContinuation(arg, captured, c, 5)

            7 -> TaskContinuation(captured as Function2<Any?, Any?, Any?>, c).also { it.arg = value }

            9 -> TaskContinuation(c, captured as ((Any?) -> Any?)).also { it.arg = value }

            0, 1, 2, 3, 4, 6, 8 -> TaskContinuation(mode, c, captured).also { it.arg = value }

            else -> TaskContinuation(arg, captured, c, 10)
        } as Continuation<Unit>
    }

    public override fun invokeSuspend(

        result: Result<Any?>

    ): Any?
    {
        when (mode)
        {
            0 ->
            {
                result.throwOnFailure()

                // arg is the scope whose Job governs the blocking call. A ThreadState registered
                // on that job's completion can interrupt the thread while block runs.
                val context = (arg as CoroutineScope).coroutineContext

                val block = captured as () -> Any?

                try
                {
                    val threadState = ThreadState()

                    threadState.cancelHandle = CoroutineHelpers.invokeOnCompletion(
                        CoroutineHelpers.getJob(context), true, threadState)

                    val stateUpdater = ThreadState.STATE

                    // State 0 is written back by compare-and-set, retrying on a race. States 2 and
                    // 3 are accepted as they are, and any other value goes to
                    // ThreadState.invalidState before block runs.
                    while (true)
                    {
                        val state = stateUpdater.get(threadState)

                        if (state != 0)
                        {
                            if (state != 2 && state != 3)
                            {
                                ThreadState.invalidState(state)
                            }
                        }
                        else if (!stateUpdater.compareAndSet(threadState, state, 0))
                        {
                            continue
                        }

                        try
                        {
                            return block()
                        }
                        finally
                        {
                            // clearInterrupt runs whether block returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                }
                catch (e: InterruptedException)
                {
                    // The InterruptedException is kept as the cause of the CancellationException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            1 ->
            {
                result.throwOnFailure()

                val item = arg as OrderedItem

                // The result is true only when arg is a TerminalItem whose index does not exceed
                // captured's index. Indexes 3 against 5 give true, and 6 against 5 give false.
                return item is TerminalItem && item.index <= (captured as OrderedItem).index
            }

            2 ->
            {
                // Modes 2 to 4 store, in the Preferences passed as arg, either an enum constant's
                // name or a cleaned portal address.
                val preferences = arg as Preferences

                result.throwOnFailure()

                preferences.put(accentKey, (captured as AccentColor).name)

                return Unit
            }

            3 ->
            {
                val preferences = arg as Preferences

                result.throwOnFailure()

                preferences.put(aspectKey, (captured as AmoledMode).name)

                return Unit
            }

            4 ->
            {
                val preferences = arg as Preferences

                result.throwOnFailure()

                // Whitespace is trimmed before slashes at both ends, so " /a/b// " is stored as
                // "a/b".
                preferences.put(
                    portalUrlKey,

                    (captured as String).trim().trim('/')
                )

                return Unit
            }

            5 ->
            {
                result.throwOnFailure()

                val repository = arg as PlaylistRepository
                val playlist = captured as PlaylistEntity
                val url = playlist.url
                val ua = playlist.userAgent
                val uri = Uri.parse(url)

                val stream: InputStream

                // Only content and file schemes, matched case-insensitively, are opened through
                // the ContentResolver. Every other scheme, including a missing one, is fetched
                // over HTTP.
                val scheme = uri.scheme?.lowercase()

                if (scheme != "content" && scheme != "file")
                {
                    val req = RequestBuilder().apply {

                        url(url)

                        // The User-Agent header is sent only when the playlist defines one.
                        ua?.let { header("User-Agent", it) }

                    }.build()

                    val response = HttpClients.client.newCall(req).execute()

                    // A failed response is closed before throwing, and its status code travels in
                    // HttpStatusException.
                    if (!response.isSuccessful)
                    {
                        response.close()

                        val code = response.code

                        throw HttpStatusException("HTTP $code", code)
                    }

                    val body = response.body ?: throw IOException("Empty response")

                    stream = body.source().inputStream()
                }
                else
                {
                    stream = repository.app.contentResolver.openInputStream(uri)
                        ?: throw IOException("Can't open file")
                }

                // use closes the stream whether PlaylistParser.parse returns or throws, and the
                // parser reads UTF-8 text through a buffer eight times DEFAULT_BUFFER_SIZE.
                return stream.use { input ->

                    val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8),

                        DEFAULT_BUFFER_SIZE * 8)

                    PlaylistParser.parse(reader)
                }
            }

            6 ->
            {
                val row = arg as Map<String, String?>

                result.throwOnFailure()

                // A row without a numeric stream_id is skipped. The value is parsed as a double
                // and truncated, so "12.7" gives id 12.
                val idValue = row["stream_id"]?.toDoubleOrNull() ?: return Unit

                val id = idValue.toLong()

                val type = row["stream_type"]

                // num is optional and truncated the same way, so "4.9" gives 4.
                val number = row["num"]?.toDoubleOrNull()?.toInt()

                // A name that is missing or blank after trimming falls back to "Channel " followed
                // by the id.
                val name = row["name"]?.trim()?.ifEmpty { null } ?: ("Channel $id")

                val icon = row["stream_icon"]?.takeIf { it.isNotBlank() }

                val epgChannelId = row["epg_channel_id"]?.takeIf { it.isNotBlank() }

                val categoryId = row["category_id"]?.takeIf { it.isNotBlank() }

                // Either type spelling in any letter case marks a radio stream, and a null type
                // gives false.
                val isRadio = type.equals("radio_streams", true) || type.equals("radio", true)

                (captured as ArrayList<XtreamStream>).add(
                    XtreamStream(id, number, name, icon, epgChannelId, categoryId, isRadio))

                return Unit
            }

            7 ->
            {
                result.throwOnFailure()

                // The scope must carry an interceptor; otherwise !! throws.
                val interceptor = (arg as CoroutineScope).coroutineContext[ContinuationInterceptor]!!

                val deferred = CoroutineHelpers.completableDeferred()

                val task = CompletingTask(deferred, captured as Function2<Any?, Any?, Any?>, null)

                // The block is launched undispatched in GlobalScope on that interceptor, with
                // deferred handed to the CompletingTask.
                CoroutineHelpers.launch(GlobalScope, interceptor, CoroutineStart.UNDISPATCHED, task)

                // Keep waiting on the interceptor until the launched block has completed.
                while (!deferred.isCompleted)
                {
                    // Each attempt blocks on the interceptor through runBlocking and returns its
                    // value. An interruption retries the wait only while deferred is still
                    // incomplete.
                    try
                    {
                        return CoroutineHelpers.runBlocking(interceptor, SuspendTask(7, null, deferred))
                    }
                    catch (e: InterruptedException)
                    {
                        continue
                    }
                }

                // Once deferred has completed, its raw state is read. An incomplete state throws,
                // an exceptional state rethrows its cause, and any other state is unboxed as the
                // result.
                val state = JobSupport.STATE.get(deferred)

                if (state is Incomplete)
                {
                    throw IllegalStateException("This job has not completed yet")
                }

                if (state is CompletedExceptionally)
                {
                    throw state.cause
                }

                return CoroutineHelpers.unboxState(state)
            }

            8 ->
            {
                result.throwOnFailure()

                val scope = arg as CoroutineScope

                val slot = captured as JobSlot

                // The slot's previous job is taken out and cleared atomically, and is then handed
                // to the ReplacingTask launched in scope.
                val previous = slot.current.getAndSet(null) as Job?

                val reference = slot.current

                val launched = CoroutineHelpers.launchDefault(
                    scope, null, null, ReplacingTask(previous, slot, null, 2), 3)

                var stored = false

                // The new job is published only into an empty slot. The body returns true when it
                // was stored and false when another job had already filled the slot.
                while (true)
                {
                    if (reference.compareAndSet(null, launched))
                    {
                        stored = true
                    }
                    else if (reference.get() == null)
                    {
                        continue
                    }

                    return stored
                }
            }

            9 ->
            {
                result.throwOnFailure()

                val connection = arg

                // arg must implement RawConnectionAccessor; the block receives its rawConnection,
                // and the block's result is returned.
                val rawConnection = (connection as RawConnectionAccessor).rawConnection

                return (captured as ((Any?) -> Any?))(rawConnection)
            }

            else ->
            {
                result.throwOnFailure()

                // The current UiState is read once from captured, and the block in arg runs only
                // when that state is active. Unit is returned either way.
                if (((captured as ObservableValue).value as UiState).active)
                {
                    (arg as () -> Any?)()
                }

                return Unit
            }
        }
    }
}
