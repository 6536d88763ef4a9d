/*
 * Packs many suspend lambdas into one class that runs as a resumable state machine. Each
 * constructor records which body to run in variant and stores the captured values in primary,
 * secondary, tertiary and argument. The caller passes the lambda parameter and a completion to
 * invoke. invoke asks create for a fresh copy with the same captures and, for most variants, the
 * parameter in argument, then starts that copy with invokeSuspend. invokeSuspend switches on
 * variant and then on label, saving label and any live locals into the fields before each call
 * that may return COROUTINE_SUSPENDED, so the next resume reads them back and continues at the
 * right step. The bodies cover shared-flow start-up, paging refresh and load-state emission,
 * channel forwarding, back-progress handling, animations, scroll capture, text classifier access,
 * and scroll or drag dispatch.
 */
package app.coroutine2

import android.graphics.Rect
import android.support.v4.media.session.b_2
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.j0_2
import animation.AnimatedValue
import animation.AnimationDriver
import animation.AnimationMutex
import animation.AnimationOps
import animation.AnimationSpec
import animation.AnimationTarget
import animation.Converters
import animation.PredicateBlock
import animation.SeekBlock
import animation.SeekController
import animation.TweenSpec
import animation.VectorConverter
import backnav.BackHandlerState
import backnav.ProgressBlock
import blocks.LaunchBlock
import blocks.ScopeBlock
import blocks.SnapshotFlowSource
import capture.ScrollCaptureHandler
import channels.Channel
import channels.ChannelClosed
import channels.ChannelFailure
import channels.ChannelIterator
import channels.ChannelResult
import contexts.AbstractElement
import contexts.ContextElement
import contexts.ContextSet
import contexts.Interceptor
import contexts.InterceptorKey
import contexts.Resumable
import coroutines.CancellableContinuation
import coroutines.CoroutineHelpers
import coroutines.Job
import coroutines.Scope
import draggable.DragTarget
import effects.CollectBlock
import effects.RunningSignal
import elements.ContextOps
import flowinternals.AbstractSharedFlow
import flowinternals.SubscriptionCountFlow
import flowinternals.Symbols
import flows.ChannelAsFlow
import flows.Flow
import app.flow.FlowCollector
import flows.FlowLambda
import flows.FlowOperators
import flows.FlowStep
import flows.MutableSharedFlow
import app.flow.SharingCommand
import flows.SharingStarted
import flows.SharingStartedDefaults
import flows.SourceFlow
import flows.TransformedFlow
import functions.Fn1
import functions.Fn2
import functions.Fn3
import geometry.RectConversions
import gestures.FrameBlock
import input.FramePolicy
import input.InputScope
import intgeometry.IntBounds
import intrinsics.Singletons
import jvmrefs.BooleanRef
import jvmrefs.Checks
import jvmrefs.FloatRef
import jvmrefs.LambdaBase
import jvmrefs.ObjectRef
import lambdas.SuspendBlock
import paging.FetcherSnapshot
import paging.LoadState
import paging.LoadStateUpdate
import paging.LoadStates
import paging.LoadType
import paging.MergedBlock
import paging.PageProducerScope
import paging.PendingLoadState
import paging.StateHolder
import pointers.PointerCallbacks
import pointers.PointerConfig
import priority.Priority
import progress.ProgressSource
import runtime.Results
import runtime.UnitValue
import runtime.UnreachableBranchException
import scrolling.DragBlock
import scrolling.Mutator
import scrolling.ScopeAdapter
import scrolling.ScrollNode
import scrolling.ScrollRequest
import scrolling.ScrollTarget
import shared.ChannelFactory
import shared.TimeoutBlock
import singles.RunningTask
import snapshots.FloatState
import snapshots.MutableValue
import snapshots.MutableValueState
import snapshots.SnapshotOps
import snapshots.ValueState
import sync.Mutex
import sync.MutexImpl
import targets.TargetValue
import textclass.ClassifierHolder
import threading.ThreadLocalElement
import transactions.TransactionBlock
import transactions.TransactionElement
import transactions.TransactionHost
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Several suspend blocks sharing one class: [variant] picks the body that runs,
 * [label] is the point to resume at, and the remaining fields hold captured values
 * and state kept across suspensions.
 */
public class StateMachineLambda : SuspendBlock, Fn2 {
    /**
     * Resume point within the selected body. It is 0 on first entry and is set to a body-specific
     * step before each call that may suspend. A value the selected body does not handle makes
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField
    public var label: Int = 0

    /**
     * Selects the body and is fixed at construction. The dedicated constructors set it themselves
     * (2, 3, 8, 9, 15), while the generic constructors take it as a parameter. In create, any
     * value outside 0..16 falls through to the drag body, and the copy is built as variant 17.
     */
    @JvmField
    public val variant: Int

    /**
     * First captured value for most bodies. Several bodies also use it as scratch storage for a
     * live local (an ObjectRef, StateHolder, ChannelIterator or FloatRef) across a suspension, and
     * some null it out before their last suspension, which drops that reference.
     */
    @JvmField
    public var primary: Any? = null

    /**
     * Second captured value. Variants 6, 7 and 15 overwrite it or the neighbouring fields with a
     * lock, collector or holder while suspended. Variant 2 keeps the shared flow here typed as
     * AbstractSharedFlow.
     */
    @JvmField
    public var secondary: Any? = null

    /**
     * Third captured value and the only one that is never reassigned. For the snapshot-only
     * constructor it is the sole capture. For variant 2 it holds the initial value, which may be
     * FlowOperators.NO_VALUE.
     */
    @JvmField
    public val tertiary: Any?

    @JvmField
    public var argument: Any? = null

    /**
     * Variant 2 reacts to one SharingCommand. It either collects upstream into shared, or clears
     * or refills the replay cache from initialValue; create later supplies the command through
     * argument.
     */
    public constructor(upstream: Flow, shared: MutableSharedFlow, initialValue: Any?, completion: Resumable?) : super(2, completion) {
        variant = 2
        primary = upstream
        secondary = shared as AbstractSharedFlow
        tertiary = initialValue
    }

    /**
     * Variant 8 forwards into collector every element produced by the job launched with block;
     * create later supplies the Scope through argument.
     */
    public constructor(collector: FlowCollector, block: Fn2, completion: Resumable?) : super(2, completion) {
        variant = 8
        secondary = collector
        tertiary = block as SuspendBlock
    }

    /**
     * Variant 3 starts sharing upstream into shared according to started. initialValue is kept in
     * argument and handed on to each variant 2 command handler it creates.
     */
    public constructor(started: SharingStarted, upstream: Flow, shared: MutableSharedFlow, initialValue: Any?, completion: Resumable?) : super(2, completion) {
        variant = 3
        primary = started
        secondary = upstream
        tertiary = shared as AbstractSharedFlow
        argument = initialValue
    }

    /**
     * Used by variants 6 and 7, which capture only the snapshot. argument later receives the
     * PageProducerScope (6) or the FlowCollector (7).
     */
    public constructor(snapshot: FetcherSnapshot, completion: Resumable?, variant: Int) : super(2, completion) {
        this.variant = variant
        tertiary = snapshot
    }

    /**
     * Generic two-capture form, used by variants 1, 5 and 13, storing the values in secondary and
     * tertiary and leaving primary null.
     */
    public constructor(second: Any?, third: Any?, completion: Resumable?, variant: Int) : super(2, completion) {
        this.variant = variant
        secondary = second
        tertiary = third
    }

    /**
     * Generic three-capture form, used by variants 0, 4, 10, 11, 16 and 17, filling primary,
     * secondary and tertiary in order.
     */
    public constructor(first: Any?, second: Any?, third: Any?, completion: Resumable?, variant: Int) : super(2, completion) {
        this.variant = variant
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Four-capture form used by variants 12 and 14. Here argument holds a captured value rather
     * than the lambda parameter, so create copies it instead of overwriting it with the new
     * parameter.
     */
    public constructor(initial: Any?, first: Any?, second: Any?, third: Any?, completion: Resumable?, variant: Int) : super(2, completion) {
        this.variant = variant
        argument = initial
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Variant 9 runs one task at a time per reference. factory builds a value for the scope,
     * reference holds the task currently running, and block consumes the value.
     */
    public constructor(factory: Fn1, reference: AtomicReference<Any?>, block: Fn2, completion: Resumable?) : super(2, completion) {
        variant = 9
        primary = factory as LambdaBase
        secondary = reference
        tertiary = block
    }

    /**
     * Variant 15 obtains a TextClassifier from holder under the holder's mutex, then runs block
     * with it under a time limit.
     */
    public constructor(holder: ClassifierHolder, block: Fn2, completion: Resumable?) : super(2, completion) {
        variant = 15
        secondary = holder
        tertiary = block as SuspendBlock
    }

    /**
     * Entry point for a two-argument suspend call, where value is the lambda parameter and
     * completion the caller's continuation. Each branch casts value to the type its body expects.
     * It then builds a fresh instance through create, so this one stays a reusable template, and
     * runs that instance once with Unit as the initial result.
     */
    public override fun invoke(value: Any?, completion: Any?): Any? {
        when (variant) {
            1 -> {
                // The holder is re-wrapped, so the copy receives its own ChannelResult carrying
                // the same holder.
                val holder = (value as ChannelResult).holder
                return (create(completion as Resumable?, ChannelResult(holder)) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
            }
            2 -> {
                val command = value as SharingCommand
                return (create(completion as Resumable?, command) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
            }
            5, 7 -> {
                // Variants 5 and 7 both take a FlowCollector as their parameter.
                val collector = value as FlowCollector
                return (create(completion as Resumable?, collector) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
            }
            6 -> {
                val scope = value as PageProducerScope
                return (create(completion as Resumable?, scope) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
            }
            11 -> {
                val scope = value as InputScope
                (create(completion as Resumable?, scope) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
                // Both the input-scope body (11) and the frame loop (13) can only return
                // COROUTINE_SUSPENDED or throw, so the new instance's result is discarded and the
                // constant is returned directly.
                return Singletons.COROUTINE_SUSPENDED
            }
            13 -> {
                val scope = value as Scope
                (create(completion as Resumable?, scope) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
                return Singletons.COROUTINE_SUSPENDED
            }
            else -> {
                // The remaining variants (0, 3, 4, 8, 9, 10, 12, 14, 15, 16, 17) receive a Scope.
                // Variants 3, 4, 12, 14 and 15 ignore it in create.
                val scope = value as Scope
                return (create(completion as Resumable?, scope) as StateMachineLambda).invokeSuspend(UnitValue.INSTANCE)
            }
        }
    }

    /**
     * Copies this instance's captures into a new instance of the same variant bound to completion.
     * For most variants it also stores value in argument. Variants 3, 4, 12, 14 and 15 drop value;
     * of these, 3, 12 and 14 instead copy this.argument, because it holds a captured value for
     * them.
     */
    public override fun create(completion: Resumable?, value: Any?): Resumable {
        when (variant) {
            0 -> {
                val block = StateMachineLambda(primary as SeekController, secondary as TargetValue, tertiary as AnimationDriver, completion, 0)
                block.argument = value
                return block
            }
            1 -> {
                val block = StateMachineLambda(secondary as ObjectRef, tertiary as FlowCollector, completion, 1)
                block.argument = value
                return block
            }
            2 -> {
                // Unwraps secondary back to the MutableSharedFlow type that the variant 2
                // constructor expects; that constructor sets the variant itself.
                val block = StateMachineLambda(primary as Flow, (secondary as AbstractSharedFlow) as MutableSharedFlow, tertiary, completion)
                block.argument = value
                return block
            }
            // For variant 3, argument holds the initial value, so it is carried across and the new
            // parameter goes unused.
            3 -> return StateMachineLambda(primary as SharingStarted, secondary as Flow, (tertiary as AbstractSharedFlow) as MutableSharedFlow, this.argument, completion)
            // The back-handling body never reads argument, so value is not stored.
            4 -> return StateMachineLambda(primary as BackHandlerState, secondary as Fn2, tertiary as ProgressSource, completion, 4)
            5 -> {
                val block = StateMachineLambda(secondary as SourceFlow, tertiary as FlowStep, completion, 5)
                block.argument = value
                return block
            }
            6 -> {
                val block = StateMachineLambda(tertiary as FetcherSnapshot, completion, 6)
                block.argument = value
                return block
            }
            7 -> {
                val block = StateMachineLambda(tertiary as FetcherSnapshot, completion, 7)
                block.argument = value
                return block
            }
            8 -> {
                val block = StateMachineLambda(secondary as FlowCollector, (tertiary as SuspendBlock) as Fn2, completion)
                block.argument = value
                return block
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val block = StateMachineLambda((primary as LambdaBase) as Fn1, secondary as AtomicReference<Any?>, tertiary as Fn2, completion)
                block.argument = value
                return block
            }
            10 -> {
                val block = StateMachineLambda(primary as TransactionHost, secondary as CancellableContinuation, tertiary as TransactionBlock, completion, 10)
                block.argument = value
                return block
            }
            11 -> {
                val block = StateMachineLambda(primary as Fn1, secondary as PointerConfig, tertiary as PointerCallbacks, completion, 11)
                block.argument = value
                return block
            }
            12 -> return StateMachineLambda(this.argument, primary as AnimatedValue, secondary as MutableValueState, tertiary as MutableValueState, completion, 12)
            13 -> {
                val block = StateMachineLambda(secondary as MutableValueState, tertiary as AnimationTarget, completion, 13)
                block.argument = value
                return block
            }
            // For variant 14, the scroll capture handler lives in argument, so it is passed as the
            // first capture and value is ignored.
            14 -> return StateMachineLambda(this.argument as ScrollCaptureHandler, primary as ScrollCaptureSession, secondary as Rect, tertiary as Consumer<*>, completion, 14)
            15 -> return StateMachineLambda(secondary as ClassifierHolder, (tertiary as SuspendBlock) as Fn2, completion)
            16 -> {
                val block = StateMachineLambda(primary as ScrollNode, secondary as ScrollTarget, tertiary as ScrollRequest, completion, 16)
                block.argument = value
                return block
            }
            else -> {
                // Fallback for variant 17 and for any unknown variant; the copy built here is
                // variant 17 in either case.
                val block = StateMachineLambda(primary as DragTarget, secondary as Fn3, tertiary as Fn1, completion, 17)
                block.argument = value
                return block
            }
        }
    }

    /**
     * Runs the body chosen by variant, starting from the step in label. result is the value the
     * last suspended call resumed with, or Unit on the first run. Each step passes it through
     * throwOnFailure before use, so a failed resume rethrows inside the body. Returning
     * COROUTINE_SUSPENDED means a callee kept this instance as its continuation and will resume it
     * later; any other return completes the lambda.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        // Copied once into a local. Because tertiary is a val, the same value is seen in every
        // branch.
        val tertiary = this.tertiary
        val suspended: Any? = Singletons.COROUTINE_SUSPENDED
        when (variant) {
            // Seek body. If the controller's current state differs from target, it animates toward
            // target under the controller's mutex. Otherwise it animates the seek fraction back to
            // 0 with a tween whose length is proportional to the fraction.
            0 -> {
                val target = this.secondary as TargetValue
                val controller = this.primary as SeekController
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = this.argument as Scope
                        val current: MutableValue = controller.current
                        val fraction: FloatState = controller.fraction
                        // On a mismatch, a SeekBlock runs under the controller mutex. With no
                        // driver nothing runs, and the body ends even though label was already set
                        // to 1.
                        if (!Checks.areEqual(current.getValue(), target)) {
                            this.label = 1
                            val driver: AnimationDriver? = controller.driver
                            if (driver != null && AnimationMutex.mutate(controller.mutex, SeekBlock(driver, controller, target, null), this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // Converts nanoseconds to milliseconds by integer division; for example,
                        // 250000000 ns gives 250 ms.
                        val durationMillis = ((tertiary as AnimationDriver).durationNanos.getValue() as Number).toLong() / 1000000
                        val start = fraction.getFloatValue()
                        // The tween length is the fraction times the full duration. For example,
                        // fraction 0.4 with 250 ms gives a 100 ms tween, so a partly seeked
                        // transition returns in proportion.
                        val spec: TweenSpec = AnimationOps.tween((fraction.getFloatValue() * durationMillis).toInt(), 6, null)
                        val callback = SeekStepCallback(scope, controller, target)
                        this.label = 2
                        // Animates from the current fraction down to 0.0 with a callback built
                        // from the scope, controller and target.
                        if (AnimationOps.animate(start, 0.0f, spec, callback, this, 4) !== suspended) {
                            return unit
                        }
                        return suspended
                    }
                    // Both suspension points are the final step, so resuming only rethrows a
                    // failure and completes.
                    1, 2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Handles one channel receive result. A successful value is stored in ref, and the
            // body ends. A failed result rethrows the close cause if there is one; otherwise any
            // pending value still in ref is emitted to collector, and ref is then marked DONE.
            1 -> {
                val ref: ObjectRef
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ref = this.primary as ObjectRef
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val holder = (this.argument as ChannelResult).holder
                    ref = this.secondary as ObjectRef
                    // Only a holder that is not a ChannelFailure is stored into ref.
                    val failed = holder is ChannelFailure
                    if (!failed) {
                        ref.element = holder
                    }
                    val collector = tertiary as FlowCollector
                    if (!failed) {
                        return unit
                    }
                    // A closed result with a cause rethrows that cause. A failure that is not a
                    // ChannelClosed, or a closed result with no cause, falls through to flush the
                    // pending value.
                    val closed = holder as? ChannelClosed
                    val cause: Throwable? = closed?.cause
                    if (cause != null) {
                        throw cause
                    }
                    val pending = ref.element
                    if (pending != null) {
                        // A Symbols.NULL stored in ref is emitted as null; any other non-null
                        // element is emitted as it is.
                        val value = if (pending !== Symbols.NULL) pending else null
                        this.argument = holder
                        this.primary = ref
                        this.label = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // DONE is written only after any pending value has been emitted, on both the
                // direct path and the path that resumes from label 1.
                ref.element = Symbols.DONE
                return unit
            }
            // Command handler. Ordinal 0 collects upstream into shared, ordinal 1 does nothing,
            // and ordinal 2 clears or refills the replay cache. Any other ordinal throws
            // UnreachableBranchException.
            2 -> {
                val shared = this.secondary as AbstractSharedFlow
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val ordinal = (this.argument as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw UnreachableBranchException()
                            }
                            // NO_VALUE means no initial value was captured, so the replay cache is
                            // reset; otherwise tertiary is offered with tryEmit.
                            if (tertiary === FlowOperators.NO_VALUE) {
                                (shared as MutableSharedFlow).resetReplayCache()
                            } else {
                                (shared as MutableSharedFlow).tryEmit(tertiary)
                            }
                        }
                    } else {
                        val upstream = this.primary as Flow
                        this.label = 1
                        // Only this branch suspends. Its resume enters at label 1, which only
                        // checks the result and returns Unit.
                        if (upstream.collect(shared as FlowCollector, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // Starts sharing. EAGERLY collects upstream into shared at once (label 1). LAZILY
            // waits for the first subscription count accepted by the predicate and then collects
            // (labels 2 then 3). Any other strategy turns subscription counts into commands and
            // handles them with variant 2 lambdas through collectLatest (label 4).
            3 -> {
                val upstream = this.secondary as Flow
                val shared = tertiary as AbstractSharedFlow
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Results.throwOnFailure(result)
                        return unit
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val started = this.primary as SharingStarted
                    if (started === SharingStartedDefaults.EAGERLY) {
                        this.label = 1
                        if (upstream.collect(shared as FlowCollector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (started !== SharingStartedDefaults.LAZILY) {
                        // Consecutive equal commands are dropped. Each remaining command is passed
                        // to a variant 2 lambda that carries upstream, shared and the initial
                        // value from argument; its completion is null because collectLatest
                        // supplies one when it invokes it.
                        val commands: Flow = FlowOperators.distinctUntilChanged(started.command(shared.getSubscriptionCount()))
                        val block = StateMachineLambda(upstream, shared as MutableSharedFlow, this.argument, null)
                        this.label = 4
                        if (FlowOperators.collectLatest(commands, block, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Lazy start: wait for the first subscriber before collecting.
                    val subscriptions: SubscriptionCountFlow = shared.getSubscriptionCount()
                    // FlowLambda(2, null) is the predicate given to first. Once first returns,
                    // either directly or on resume at label 2, collection starts below.
                    val predicate = FlowLambda(2, null)
                    this.label = 2
                    if (FlowOperators.first(subscriptions, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached either directly when first did not suspend or after resuming at label 2;
                // labels 3 and 4 only check the result when resumed.
                this.label = 3
                if (upstream.collect(shared as FlowCollector, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Back handling. When the state is enabled, it calls onBack with a flow over the
            // progress channel. Once onBack finishes, it throws IllegalStateException if the
            // collected flag handed to ProgressBlock is still false.
            4 -> {
                val collected: BooleanRef
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = this.argument as BooleanRef
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // A disabled handler ends immediately, without calling onBack or checking the
                    // flag.
                    if (!(this.primary as BackHandlerState).enabled) {
                        return unit
                    }
                    collected = BooleanRef()
                    val onBack = this.secondary as Fn2
                    val progress: ChannelAsFlow = FlowOperators.consumeAsFlow((tertiary as ProgressSource).channel as Channel)
                    val marker = ProgressBlock(0, null, collected)
                    val flow = TransformedFlow(progress, marker)
                    // The flag is stored in argument, so the check after resuming at label 1 reads
                    // the same BooleanRef that ProgressBlock received.
                    this.argument = collected
                    this.label = 1
                    if (onBack.invoke(flow, this) === suspended) {
                        return suspended
                    }
                }
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return unit
            }
            // Emits null to the collector first. It then collects the source through a
            // ForwardingCollector that shares ref, the step and the collector; ref starts out
            // holding null.
            5 -> {
                val ref: ObjectRef
                val collector: FlowCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Results.throwOnFailure(result)
                        return unit
                    }
                    ref = this.primary as ObjectRef
                    collector = this.argument as FlowCollector
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    collector = this.argument as FlowCollector
                    ref = ObjectRef()
                    ref.element = null
                    this.argument = collector
                    this.primary = ref
                    this.label = 1
                    if (collector.emit(null, this) === suspended) {
                        return suspended
                    }
                }
                val source = this.secondary as SourceFlow
                val downstream = ForwardingCollector(ref, tertiary as FlowStep, collector, 4)
                // argument and primary are cleared before the final suspension, because the locals
                // already hold everything the collection needs.
                this.argument = null
                this.primary = null
                this.label = 2
                if (source.collect(downstream, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Starts a paging fetch. It marks the snapshot as collected, launches three child
            // jobs, and waits for awaitReady. It then reads the REFRESH load state under the state
            // holder's lock and requests a refresh unless that state is pending.
            6 -> {
                val snapshot = tertiary as FetcherSnapshot
                val lock: MutexImpl
                val scope: PageProducerScope
                val holder: StateHolder
                if (label == 3) {
                    lock = this.secondary as MutexImpl
                    holder = this.primary as StateHolder
                    scope = this.argument as PageProducerScope
                    Results.throwOnFailure(result)
                } else {
                    when (label) {
                        0 -> {
                            Results.throwOnFailure(result)
                            scope = this.argument as PageProducerScope
                            // compareAndSet makes the flag one-shot, so a second collection of the
                            // same snapshot throws instead of launching duplicate jobs.
                            if (!snapshot.collectStarted.compareAndSet(false, true)) {
                                throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                            }
                            CoroutineHelpers.launch(scope, null, null, LaunchBlock(snapshot, scope, null, 16), 3)
                            val channel: Channel = ChannelFactory.create(0, 6, null)
                            // The second and third launched jobs share the channel created just
                            // before them, and the first job receives the scope instead.
                            CoroutineHelpers.launch(scope, null, null, LaunchBlock(snapshot, channel, null, 17), 3)
                            CoroutineHelpers.launch(scope, null, null, CollectBlock(channel, snapshot, null, 10), 3)
                            // primary and secondary are cleared while suspended at label 2, so the
                            // resume reads only the scope.
                            this.argument = scope
                            this.primary = null
                            this.secondary = null
                            this.label = 2
                            if (snapshot.awaitReady(this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            // Never entered: this body does not suspend with label 1.
                            val staleHolder = (this.secondary as MutexImpl?) as StateHolder?
                            if (this.primary as StateHolder? != null) {
                                throw ClassCastException()
                            }
                            val staleScope = this.argument as PageProducerScope?
                            Results.throwOnFailure(result)
                            try {
                                staleHolder!!.state.update(null)
                            } catch (e: Throwable) {
                                throw NullPointerException()
                            }
                            throw NullPointerException()
                        }
                        2 -> {
                            scope = this.argument as PageProducerScope
                            Results.throwOnFailure(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Reached after awaitReady, whether or not it suspended. The scope, holder and
                    // lock are saved before lock may suspend at label 3.
                    holder = snapshot.stateHolder
                    lock = holder.lock
                    this.argument = scope
                    this.primary = holder
                    this.secondary = lock
                    this.label = 3
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                val mutex: Mutex = lock
                // The lock is released in finally, so an exception while reading the state cannot
                // leave it held.
                val state: LoadState = try {
                    holder.state.loadStates.get(LoadType.REFRESH)
                } finally {
                    mutex.unlock(null)
                }
                // A REFRESH state that is a PendingLoadState skips the request; any other state
                // triggers requestRefresh with this scope.
                if (state !is PendingLoadState) {
                    FetcherSnapshot.requestRefresh(snapshot, scope)
                }
                return unit
            }
            // Takes the state holder's lock, snapshots all load states, and releases the lock. It
            // then emits the snapshot to the collector wrapped in a LoadStateUpdate.
            7 -> {
                val collector: FlowCollector
                val lock: MutexImpl
                val holder: StateHolder
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        collector = this.argument as FlowCollector
                        holder = (tertiary as FetcherSnapshot).stateHolder
                        lock = holder.lock
                        this.argument = holder
                        this.primary = lock
                        this.secondary = collector
                        this.label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = this.secondary as FlowCollector
                        lock = this.primary as MutexImpl
                        holder = this.argument as StateHolder
                        Results.throwOnFailure(result)
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The unlock in finally runs whether the snapshot succeeds or throws, covering
                // both the direct path and the resume at label 1.
                val states: LoadStates = try {
                    holder.state.loadStates.snapshot()
                } finally {
                    lock.unlock(null)
                }
                // The emit happens after unlock, so a collector that suspends does not keep the
                // state lock held.
                val update = LoadStateUpdate(states, null)
                this.argument = null
                this.primary = null
                this.secondary = null
                this.label = 2
                if (collector.emit(update, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Launches a child job with block and a new channel, then iterates that channel,
            // emitting each element to the collector. When hasNext reports false, the launched job
            // is cancelled and the body ends.
            8 -> {
                val iterator: ChannelIterator
                val job: Job
                var hasNext: Any?
                if (label == 1) {
                    iterator = this.primary as ChannelIterator
                    job = this.argument as Job
                    Results.throwOnFailure(result)
                    hasNext = result
                } else {
                    when (label) {
                        0 -> {
                            Results.throwOnFailure(result)
                            val scope = this.argument as Scope
                            val channel: Channel = ChannelFactory.create(0, 6, null)
                            job = CoroutineHelpers.launch(scope, null, null, LaunchBlock(channel, (tertiary as SuspendBlock) as Fn2, null), 3)
                            iterator = ChannelIterator(channel)
                        }
                        2 -> {
                            iterator = this.primary as ChannelIterator
                            job = this.argument as Job
                            Results.throwOnFailure(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    this.argument = job
                    this.primary = iterator
                    this.label = 1
                    // hasNext may suspend. When it does not, its Boolean is used right away by the
                    // loop below.
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Forward every element received from the channel until it closes.
                do {
                    if (!(hasNext as Boolean)) {
                        // Cancelling the launched job once the channel reports no more elements
                        // ends it together with this body.
                        job.cancel(null)
                        return unit
                    }
                    val element = iterator.next()
                    val collector = this.secondary as FlowCollector
                    this.argument = job
                    this.primary = iterator
                    this.label = 2
                    if (collector.emit(element, this) === suspended) {
                        // Breaking out on a suspended emit returns COROUTINE_SUSPENDED, and the
                        // resume enters at label 2.
                        break
                    }
                    this.argument = job
                    this.primary = iterator
                    this.label = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Runs one task at a time per AtomicReference. It builds a RunningTask, swaps it into
            // the reference, and cancels and joins any previous task. It then runs block on the
            // task's value and finally clears the reference if it still holds this task.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val current = this.secondary as AtomicReference<Any?>
                val task: RunningTask
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = this.argument as Scope
                        // The job comes from the scope's context, and the value comes from calling
                        // the factory with the scope, before the previous task is touched.
                        task = RunningTask(CoroutineHelpers.jobOf(scope.getCoroutineContext()), ((this.primary as LambdaBase) as Fn1).invoke(scope))
                        // getAndSet installs the new task before the old one is stopped. For
                        // example, if A is running when B starts, the reference holds B, and A's
                        // job is cancelled and joined before B's block runs.
                        val previous = current.getAndSet(task) as RunningTask?
                        if (previous != null) {
                            val previousJob: Job = previous.job
                            this.argument = task
                            this.label = 1
                            if (CoroutineHelpers.cancelAndJoin(previousJob, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        task = this.argument as RunningTask
                        Results.throwOnFailure(result)
                    }
                    2 -> {
                        task = this.argument as RunningTask
                        val value = try {
                            Results.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            // compareAndSet succeeds only while the reference still holds this
                            // task. The loop also stops once another task has replaced it, so a
                            // newer task is never cleared.
                            while (!current.compareAndSet(task, null) && current.get() === task) {
                            }
                            throw e
                        }
                        while (!current.compareAndSet(task, null) && current.get() === task) {
                        }
                        return value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // block is the last suspending step (label 2). When it resumes, the label 2 branch
                // above clears the reference on both success and failure.
                val value = try {
                    val block = tertiary as Fn2
                    val input = task.value
                    this.argument = task
                    this.label = 2
                    val outcome = block.invoke(input, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    outcome
                } catch (e: Throwable) {
                    // Clear the slot only if it still holds this task.
                    while (!current.compareAndSet(task, null) && current.get() === task) {
                    }
                    throw e
                }
                while (!current.compareAndSet(task, null) && current.get() === task) {
                }
                return value
            }
            // Runs a transaction block on a context made of the current interceptor, a
            // TransactionElement wrapping it, and a ThreadLocalElement holding the host's thread
            // marker. It then resumes the captured continuation with the block's result.
            10 -> {
                val continuation: Resumable
                val value: Any?
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val element: ContextElement? = (this.argument as Scope).getCoroutineContext().get(InterceptorKey.INSTANCE)
                        // The scope must carry an interceptor; checkNotNull fails when none is
                        // present.
                        Checks.checkNotNull(element)
                        val interceptor = element as Interceptor
                        val host = this.primary as TransactionHost
                        val transactionElement = TransactionElement(interceptor)
                        val context: ContextSet = ContextOps.plus(interceptor as AbstractElement, transactionElement)
                        val marker = host.threadMarker
                        // The thread-local element is built from the interceptor-plus-transaction
                        // context, then added to that same context.
                        val fullContext: ContextSet = context.plus(ThreadLocalElement(context, marker))
                        continuation = this.secondary as CancellableContinuation
                        val block = tertiary as TransactionBlock
                        this.argument = continuation
                        this.label = 1
                        value = CoroutineHelpers.withContext(fullContext, block, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        continuation = this.argument as Resumable
                        Results.throwOnFailure(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This line is reached only with a successful value, because a failed block
                // rethrows from withContext or throwOnFailure before it.
                continuation.resumeWith(value)
                return unit
            }
            // Runs a ScopeBlock built from the input scope, the Fn1, the pointer config and the
            // callbacks inside coroutineScope, resuming at label 1.
            11 -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = this.argument as InputScope
                        val block = ScopeBlock(scope, this.primary as Fn1, this.secondary as PointerConfig, tertiary as PointerCallbacks, null, 5)
                        this.label = 1
                        if (CoroutineHelpers.coroutineScope(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw UnreachableBranchException()
            }
            // Animates the value toward argument using the spec currently held in secondary,
            // unless the target state already equals argument. It then passes the current value to
            // the optional callback held in tertiary.
            12 -> {
                val animated = this.primary as AnimatedValue
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // When the target already equals argument, the body returns without
                        // animating and without calling the callback.
                        if (Checks.areEqual(this.argument, animated.targetState.getValue())) {
                            return unit
                        }
                        val target = this.primary as AnimatedValue
                        val value = this.argument
                        val specState: ValueState = this.secondary as MutableValueState
                        val converter: VectorConverter = Converters.DEFAULT
                        val spec = specState.getValue() as AnimationSpec
                        this.label = 1
                        if (AnimatedValue.animateTo(target, value, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val callbackState: ValueState = tertiary as MutableValueState
                val converter: VectorConverter = Converters.DEFAULT
                // The callback is read after the animation finishes, so a replacement made
                // meanwhile is the one called, and a null callback is skipped.
                val callback = callbackState.getValue() as Fn1?
                if (callback != null) {
                    callback.invoke(animated.currentValue())
                }
                return unit
            }
            // Frame loop. remaining starts at 1.0. Each pass awaits a frame that runs a FrameBlock
            // over the state, animation, remaining and scope. Whenever remaining reaches 0.0, it
            // waits on a snapshot flow for the first value accepted by the predicate before
            // continuing.
            13 -> {
                var scope: Scope
                val remaining: FloatRef
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        scope = this.argument as Scope
                        remaining = FloatRef()
                        remaining.element = 1.0f
                    }
                    1 -> {
                        remaining = this.primary as FloatRef
                        scope = this.argument as Scope
                        Results.throwOnFailure(result)
                        // Resuming after a frame with remaining at 0.0 waits before the next
                        // frame, matching the check at the end of each loop pass.
                        if (remaining.element == 0.0f) {
                            val frames: SnapshotFlowSource = SnapshotOps.snapshotFlow(j0_2(26, scope))
                            val predicate = PredicateBlock(2, null)
                            this.argument = scope
                            this.primary = remaining
                            this.label = 2
                            if (FlowOperators.first(frames, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Resuming after the wait goes straight back into the frame loop.
                    2 -> {
                        remaining = this.primary as FloatRef
                        scope = this.argument as Scope
                        Results.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs once per frame; when nothing remains, waits until the state asks for frames again.
                while (true) {
                    val target = this.secondary as MutableValueState
                    val animation = tertiary as AnimationTarget
                    val frame = FrameBlock(target, animation, remaining, scope, 5)
                    this.argument = scope
                    scope = this.argument as Scope
                    this.primary = remaining
                    this.label = 1
                    if (getContext().get(FramePolicy.KEY) != null) {
                        throw ClassCastException()
                    }
                    if (SnapshotOps.frameClock(getContext()).awaitFrame(this, frame) === suspended) {
                        break
                    }
                    if (remaining.element == 0.0f) {
                        val frames: SnapshotFlowSource = SnapshotOps.snapshotFlow(j0_2(26, scope))
                        val predicate = PredicateBlock(2, null)
                        this.argument = scope
                        this.primary = remaining
                        this.label = 2
                        if (FlowOperators.first(frames, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Converts the Android Rect into IntBounds and performs the scroll capture with the
            // handler and session. It then hands the resulting bounds back to the consumer as an
            // Android Rect.
            14 -> {
                val captured: Any?
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val handler = this.argument as ScrollCaptureHandler
                        val session = this.primary as ScrollCaptureSession
                        val rect = this.secondary as Rect
                        val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                        this.label = 1
                        captured = ScrollCaptureHandler.performCapture(handler, session, bounds, this)
                        if (captured === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        captured = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Whether performCapture returned directly or through the resume at label 1, its
                // result is IntBounds.
                val bounds = captured as IntBounds
                @Suppress("UNCHECKED_CAST")
                (tertiary as Consumer<Any?>).accept(RectConversions.toAndroidRect(bounds))
                return unit
            }
            // Under the holder's mutex, reuses its classifier unless that is null or destroyed;
            // otherwise it creates one through MergedBlock within 300 ms. The mutex is released
            // before block runs with the classifier within 200 ms, and that result becomes the
            // lambda's result.
            15 -> {
                val mutex: Mutex
                val classifier: TextClassifier?
                if (label == 3) {
                    Results.throwOnFailure(result)
                    return result
                }
                if (label == 2) {
                    mutex = this.argument as Mutex
                    // A failed creation on resume at label 2 unlocks before rethrowing, so the
                    // mutex is not left held.
                    classifier = try {
                        Results.throwOnFailure(result)
                        result as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val holder: ClassifierHolder
                    when (label) {
                        0 -> {
                            Results.throwOnFailure(result)
                            holder = this.secondary as ClassifierHolder
                            val lock: MutexImpl = holder.mutex
                            mutex = lock
                            this.argument = mutex
                            this.primary = holder
                            this.label = 1
                            if (lock.lock(this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            holder = this.primary as ClassifierHolder
                            mutex = this.argument as Mutex
                            Results.throwOnFailure(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Reuse a live classifier, otherwise create one within 300 ms.
                    classifier = try {
                        val existing = holder.classifier
                        if (existing != null && !existing.isDestroyed) {
                            existing
                        } else {
                            val block = MergedBlock(3, null, holder)
                            // Only the mutex is kept across this suspension, because the label 2
                            // resume needs nothing else.
                            this.argument = mutex
                            this.primary = null
                            this.label = 2
                            val created = CoroutineHelpers.withTimeout(300L, block, this)
                            if (created === suspended) {
                                return suspended
                            }
                            created as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // Unlocked before running block, so the lock covers only obtaining the classifier,
                // not using it; the classifier may still be null here.
                mutex.unlock(null)
                val block = TimeoutBlock(classifier, (tertiary as SuspendBlock) as Fn2, null)
                this.argument = null
                this.primary = null
                this.label = 3
                // The withTimeout result is returned directly, whether it is COROUTINE_SUSPENDED
                // or block's value.
                return CoroutineHelpers.withTimeout(200L, block, this)
            }
            // Marks the node as running and runs a ScopeBlock through the node's mutator at
            // default priority. Afterwards running and requested are reset to false and the signal
            // is closed, both on success and on any failure.
            16 -> {
                val node = this.primary as ScrollNode
                val signal: RunningSignal = node.signal
                val step = this.label
                // The label is checked before any work, so an unknown label throws before the
                // node's flags change.
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var job: Job? = null
                if (step == 0) {
                    Results.throwOnFailure(result)
                    // The job is taken only on the first pass. On resume at label 1 it stays null,
                    // since it is only used to build the block before the suspension.
                    job = CoroutineHelpers.jobOf((this.argument as Scope).getCoroutineContext())
                }
                try {
                    if (step == 0) {
                        node.running = true
                        val mutator: Mutator = node.mutator
                        val priority = Priority.Default
                        val block = ScopeBlock(this.secondary as ScrollTarget, node, tertiary as ScrollRequest, job, null, 7)
                        this.label = 1
                        if (mutator.mutate(priority, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Results.throwOnFailure(result)
                    }
                    // flush runs only when the mutation completes normally; failures go straight
                    // to close.
                    signal.flush()
                } catch (e: CancellationException) {
                    node.running = false
                    // Cancellation closes the signal with its exception, while other failures
                    // close it with null, as normal completion does.
                    signal.close(e)
                    node.requested = false
                    throw e
                } catch (e: Throwable) {
                    node.running = false
                    signal.close(null)
                    node.requested = false
                    throw e
                }
                node.running = false
                signal.close(null)
                node.requested = false
                return unit
            }
            else -> {
                // Drag dispatch. Wraps the target in a ScopeAdapter, builds a DragBlock from the
                // scope, the Fn3, the Fn1 and the adapter, and passes the target and the block to
                // b_2.n. The body ends when that call returns.
                val target = this.primary as DragTarget
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = this.argument as Scope
                        val adapter = ScopeAdapter(target)
                        val block = DragBlock(scope, this.secondary as Fn3, tertiary as Fn1, adapter, null)
                        this.label = 1
                        if (b_2.n(target, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
        }
    }
}
