/*
 * Holds twelve suspend lambda bodies, each run as a small state machine: channel renumbering in a
 * database transaction, scroll and drag wrappers, program guide loading, starting playback and
 * flow collection. A holder is built through one of the constructors, with its captured values in
 * receiver, first and second. invoke checks the argument type for caseId, create copies the
 * captured values into a fresh instance and usually stores the argument in receiver, and
 * invokeSuspend runs the body. Within a body, label records which suspending call has been
 * started, and values needed after a suspension are parked in the slots and cleared before the
 * last step. A resume with an unexpected label throws IllegalStateException.
 */
package app.compose.ui

import base.Results
import base.UnitValue
import checks.Equality
import collections.Iterables
import collections.Lists
import context.EmptyExecutionContext
import context.ExecutionContext
import context.SuspendContinuation
import coroutine.Coroutines
import coroutine.Scope
import coroutine.Task
import database.ChannelDao
import database.ChannelEntity
import database.ChannelRecord
import database.ListQuery
import database.SelectByIdQuery
import database.UpdateChannelNumbers
import drag.DragStartEvent
import flow.DataFlow
import functions.Block2
import functions.Block3
import geometry.Position
import gestures.DragBlock
import gestures.DragLogic
import gestures.DragState
import gestures.DragTarget
import gestures.NestedScope
import gestures.ScrollController
import gestures.ScrollableStateImpl
import gestures.ScrollingScope
import guide.ProgramGuideViewModel
import app.coroutines.SuspendMarker
import model.FavoritesListType
import model.PlayerUiState
import mutex.MutateWithBlock
import mutex.MutationPriority
import playback.PlayerViewModel
import pointer.DragEventScope
import room.RoomCalls
import runtime.EffectRunner
import runtime.FrameClock
import runtime.ProduceScope
import runtime.StateCollector
import suspending.SuspendBlock
import util.CollectIntoState
import util.Queries

// Several suspend lambdas share this class; caseId selects the body that runs.
class SyncSuspendLambda : SuspendBlock, Block2 {

    /**
     * Resume point of the running body: 0 on first entry, then the number of the suspending call
     * last started. Values a body does not expect make it throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in invoke, create and invokeSuspend. The dedicated constructors fix it at
     * 6, 7 or 8, the generic ones take it as an argument, and create maps every value above 10 to
     * 11.
     */
    @JvmField
    val caseId: Int

    /**
     * First captured value. It is mutable because case 8 parks the view model here across a
     * suspension and clears it afterwards.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured value, read by every body; for case 8 it holds the only captured value, the
     * view model.
     */
    @JvmField
    val second: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Case 7 holder: a job to wait for and a block to run once the job is done.
     */
    constructor(job: Task, block: Block2, completion: SuspendContinuation?) : super(2, completion) {
        caseId = 7
        first = job
        second = block as SuspendBlock
    }

    /**
     * Generic holder for bodies that capture two values; receiver stays null until create fills it
     * with the lambda argument.
     */
    constructor(first: Any?, second: Any?, completion: SuspendContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    /**
     * Holder for cases 0 and 2, which capture three values, so receiver holds a captured value
     * instead of the lambda argument.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, completion: SuspendContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.first = first
        this.second = second
    }

    /**
     * Case 6 holder: a start callback, its target and the drag start event whose position is
     * passed on.
     */
    constructor(onStart: Block3, target: DragTarget, event: DragStartEvent, completion: SuspendContinuation?) : super(2, completion) {
        caseId = 6
        receiver = onStart as SuspendBlock
        first = target
        second = event
    }

    /**
     * Case 8 holder: only the view model is captured; first and receiver start null and serve as
     * scratch slots during the body.
     */
    constructor(viewModel: ProgramGuideViewModel, completion: SuspendContinuation?) : super(2, completion) {
        caseId = 8
        second = viewModel
    }

    /**
     * The casts only check that the argument has the type expected for caseId; create gets it
     * unchanged, and the fresh instance starts with Unit as its first outcome.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = when (caseId) {
            0 -> create(completion as SuspendContinuation, value as Scope?)
            1 -> create(completion as SuspendContinuation, value as ScrollingScope?)
            2 -> create(completion as SuspendContinuation, value as Scope?)
            3 -> create(completion as SuspendContinuation, value as DragEventScope?)
            4 -> create(completion as SuspendContinuation, value as NestedScope?)
            5 -> create(completion as SuspendContinuation, value as ScrollingScope?)
            6 -> create(completion as SuspendContinuation, value as Scope?)
            7 -> create(completion as SuspendContinuation, value as Scope?)
            8 -> create(completion as SuspendContinuation, value as Scope?)
            9 -> create(completion as SuspendContinuation, value as Scope?)
            10 -> create(completion as SuspendContinuation, value as Scope?)
            else -> create(completion as SuspendContinuation, value as ProduceScope?)
        }
        return (lambda as SyncSuspendLambda).invokeSuspend(UnitValue.instance)
    }

    /**
     * Copies the captured slots into a new instance with label 0, so this holder can be invoked
     * again. Cases 1, 3, 4, 5, 7, 9, 10 and 11 store the argument in receiver, while cases 0, 2, 6
     * and 8 ignore it and keep whatever receiver was captured.
     */
    override fun create(completion: SuspendContinuation, value: Any?): SuspendContinuation {
        when (caseId) {
            0 -> return SyncSuspendLambda(receiver as ChannelListViewModel?, first as List<*>?, second as List<*>?, completion, 0)
            1 -> {
                val lambda = SyncSuspendLambda(first as ScrollableStateImpl?, second as Block2?, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> return SyncSuspendLambda(receiver as ScrollableStateImpl?, first as MutationPriority?, second as Block2?, completion, 2)
            3 -> {
                val lambda = SyncSuspendLambda(first as DragState?, second as DragLogic?, completion, 3)
                lambda.receiver = value
                return lambda
            }
            4 -> {
                val lambda = SyncSuspendLambda(first as DragState?, second as ScrollController?, completion, 4)
                lambda.receiver = value
                return lambda
            }
            5 -> {
                val lambda = SyncSuspendLambda(first as ScrollController?, second as Block2?, completion, 5)
                lambda.receiver = value
                return lambda
            }
            6 -> return SyncSuspendLambda((receiver as SuspendBlock) as Block3, first as DragTarget, second as DragStartEvent, completion)
            7 -> {
                val lambda = SyncSuspendLambda(first as Task, (second as SuspendBlock) as Block2, completion)
                lambda.receiver = value
                return lambda
            }
            8 -> return SyncSuspendLambda(second as ProgramGuideViewModel, completion)
            9 -> {
                val lambda = SyncSuspendLambda(first as PlayerViewModel?, second as ChannelRecord?, completion, 9)
                lambda.receiver = value
                return lambda
            }
            10 -> {
                val lambda = SyncSuspendLambda(first as EffectRunner?, second as FrameClock?, completion, 10)
                lambda.receiver = value
                return lambda
            }
            else -> {
                val lambda = SyncSuspendLambda(first as ExecutionContext?, second as DataFlow?, completion, 11)
                lambda.receiver = value
                return lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val state = label
                var result: Any? = UnitValue.instance
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val self = receiver as ChannelListViewModel
                    val repository = self.container.repository
                    val channels = first as List<*>
                    val epgFutureChannels = second as List<*>
                    // The favorites check decides which number field is read below and is also
                    // passed as the flag to UpdateChannelNumbers.
                    val epgCheckLiveChannels = Equality.areEqual(self.listTypeState.value, FavoritesListType.instance)
                    // label is set before the synchronous work because the only suspension point
                    // is the transaction below; resuming in state 1 just checks the outcome and
                    // returns Unit.
                    label = 1
                    // Collects one number per entry of channels: alternateNumber when the
                    // favorites check holds, number otherwise.
                    val numbers = ArrayList<Any?>(Iterables.sizeOrDefault(channels, 10))
                    for (channel in channels as Iterable<ChannelEntity>) {
                        numbers.add(if (epgCheckLiveChannels) channel.alternateNumber else channel.number)
                    }
                    val epgMaxChannelNumber = Lists.toMutableList(Lists.sorted(numbers))
                    // Make the sorted numbers strictly increasing.
                    val size = epgMaxChannelNumber.size
                    // Each entry not above its predecessor is raised to one past it, and the raise
                    // carries into later entries. For example, sorted [3, 3, 5, 5, 6] becomes [3,
                    // 4, 5, 6, 7]: the second 3 becomes 4, 5 stays, the second 5 becomes 6 and 6
                    // becomes 7.
                    for (i in 1 until size) {
                        val current = (epgMaxChannelNumber[i] as Number).toInt()
                        val previous = i - 1
                        if (current <= (epgMaxChannelNumber[previous] as Number).toInt()) {
                            epgMaxChannelNumber[i] = (epgMaxChannelNumber[previous] as Number).toInt() + 1
                        }
                    }
                    val epgDao = repository.channelDao as ChannelDao
                    // The ids come from epgFutureChannels, a different list from the one the
                    // numbers were read from, and keep that list's order.
                    val ids = ArrayList<Any?>(Iterables.sizeOrDefault(epgFutureChannels, 10))
                    for (channel in epgFutureChannels as Iterable<ChannelEntity>) {
                        ids.add(channel.id)
                    }
                    // The ids, the adjusted numbers and the flag are applied in one transaction.
                    // If it suspends, the marker is returned and the later resume takes the state
                    // 1 branch.
                    val updated = RoomCalls.inTransaction(
                        epgDao.database,
                        UpdateChannelNumbers(epgDao, ids, epgMaxChannelNumber, epgCheckLiveChannels, null),
                        this
                    )
                    if (updated === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                // The scrollable's scrolling flag is true while the block runs. Normal completion,
                // an exception on the first run and a failed resume all set it back to false.
                val scrolling = (first as ScrollableStateImpl).scrolling
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // A failed resume must still clear the flag before the error propagates.
                        Results.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        scrolling.value = false
                        throw e
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    val thisRef = receiver as ScrollingScope
                    scrolling.value = true
                    val result: Any?
                    try {
                        val block = second as Block2
                        // label is set before invoking, so if the block suspends, the resume takes
                        // the state 1 path and falls through to the reset of the flag.
                        label = 1
                        result = block.invoke(thisRef, this)
                    } catch (e: Throwable) {
                        scrolling.value = false
                        throw e
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                scrolling.value = false
                return UnitValue.instance
            }
            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val scrollable = receiver as ScrollableStateImpl
                    val mutex = scrollable.mutex
                    val scrollScope = scrollable.scrollScope
                    val priority = first as MutationPriority
                    // Wraps the caller's block in a case 1 lambda so that the scrolling flag is
                    // kept around it. That lambda has no completion and receives its
                    // ScrollingScope later, through invoke and create.
                    val block = SyncSuspendLambda(scrollable, second as Block2, null, 1)
                    label = 1
                    // MutateWithBlock gets the priority, the scrollable's mutex, the wrapped block
                    // and its scrollScope, and runs through Coroutines.scoped with this lambda as
                    // continuation.
                    val result = Coroutines.scoped(MutateWithBlock(priority, mutex, block, scrollScope, null), this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val scope = receiver as DragEventScope
                    val dragState = first as DragState
                    val languageOption = second as DragLogic
                    // Cases 3 and 4 differ only in the DragBlock they build: kind 1 with a
                    // DragEventScope and DragLogic, kind 2 with a NestedScope and
                    // ScrollController. Both hand it to DragState.drag and finish with Unit.
                    val dragBlock = DragBlock(1, scope, languageOption)
                    label = 1
                    val result = dragState.drag(dragBlock, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val scope = receiver as NestedScope
                    val dragState = first as DragState
                    val item = second as ScrollController
                    val dragBlock = DragBlock(2, scope, item)
                    label = 1
                    val result = dragState.drag(dragBlock, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val scope = receiver as ScrollingScope
                    val thisRef = first as ScrollController
                    // The incoming scope is stored on the controller before the block runs. The
                    // block receives the controller's nestedScope, not the scope passed in.
                    thisRef.outerScope = scope
                    val property = second as Block2
                    val nested = thisRef.nestedScope
                    label = 1
                    val result = property.invoke(nested, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val onStart = receiver as SuspendBlock
                    val target = first as DragTarget
                    val startPosition = (second as DragStartEvent).startPosition
                    // The event's start position is wrapped in a Position, then passed to the
                    // callback with the target.
                    val position = Position(startPosition)
                    label = 1
                    val result = (onStart as Block3).invoke(target, position, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            7 -> {
                // Two suspending steps: label 1 waits for the job to join, and label 2 runs the
                // block with the scope, after which the body ends.
                val state = label
                val scope: Scope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Results.throwOnFailure(outcome)
                        return UnitValue.instance
                    }
                    scope = receiver as Scope
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    scope = receiver as Scope
                    val job = first as Task
                    // The scope is parked in receiver across the join so that the state 1 branch
                    // can read it back.
                    receiver = scope
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val property = second as SuspendBlock
                // receiver is cleared before the block runs because the state 2 branch returns
                // without reading it.
                receiver = null
                label = 2
                if ((property as Block2).invoke(scope, this) === suspended) {
                    return suspended
                }
                return UnitValue.instance
            }
            8 -> {
                val viewModel = second as ProgramGuideViewModel
                val container = viewModel.container
                // States: 0 looks up the selected channel, 1 receives it, 2 receives the list
                // query result, and 3 finishes after the view model update. A selected id that
                // finds no channel ends the body with Unit.
                val state = label
                val channel: ChannelRecord
                val target: ProgramGuideViewModel
                val programs: Any?
                if (state == 2) {
                    // Resumed with the list query result; the channel and view model were parked
                    // in receiver and first before suspending.
                    target = first as ProgramGuideViewModel
                    channel = receiver as ChannelRecord
                    Results.throwOnFailure(outcome)
                    programs = outcome
                } else {
                    val selected: Any?
                    when (state) {
                        0 -> {
                            Results.throwOnFailure(outcome)
                            val repository = container.repository
                            // The view model's selected id is read as a Number, converted to Long
                            // and looked up with SelectByIdQuery.
                            val selectedId = (viewModel.selectedId.value as Number).toLong()
                            label = 1
                            selected = RoomCalls.execute(
                                this,
                                (repository.channelDao as ChannelDao).database,
                                SelectByIdQuery(selectedId, 1),
                                true,
                                false
                            )
                            if (selected === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            Results.throwOnFailure(outcome)
                            selected = outcome
                        }
                        3 -> {
                            Results.throwOnFailure(outcome)
                            return UnitValue.instance
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val found = selected as ChannelRecord?
                    if (found == null) {
                        return UnitValue.instance
                    }
                    channel = found
                    val repository = container.repository
                    val profileId = channel.profileId
                    val listType = viewModel.listType
                    // The channel and view model are parked in the slots because the following
                    // query may suspend, and only fields survive a resume.
                    receiver = channel
                    first = viewModel
                    label = 2
                    val channelDao = repository.channelDao as ChannelDao
                    // Both the query key and the favorites flag come from the view model's list
                    // type, while the profile id comes from the selected channel.
                    val key = Queries.listTypeKey(listType)
                    val isFavorites = Equality.areEqual(listType, FavoritesListType.instance)
                    programs = RoomCalls.execute(
                        this,
                        channelDao.database,
                        ListQuery(profileId, key, isFavorites, 1),
                        true,
                        false
                    )
                    if (programs === suspended) {
                        return suspended
                    }
                    target = viewModel
                }
                // The query result is stored as the view model's programs, the parked slots are
                // cleared, and update runs with the channel. Its result decides between Unit and
                // the suspension marker.
                target.programs = programs as List<*>
                receiver = null
                first = null
                label = 3
                if (ProgramGuideViewModel.update(viewModel, channel, this) !== suspended) {
                    return UnitValue.instance
                }
                return suspended
            }
            9 -> {
                val viewModel = first as PlayerViewModel
                val state = label
                if (state == 0) {
                    Results.throwOnFailure(outcome)
                    val epg = (viewModel.uiState.value as PlayerUiState).channels
                    val channelProgramme = second as ChannelRecord
                    val result: Any?
                    try {
                        val controller = viewModel.services.controller
                        // Playback starts at the channel's position in the current channel list,
                        // or at 0 when it is absent: an index of -1 becomes 0.
                        val index = epg.indexOf(channelProgramme)
                        val focusIndex = if (index < 0) 0 else index
                        receiver = null
                        label = 1
                        result = controller.playFrom(epg, focusIndex, this)
                    } catch (e: Throwable) {
                        // An exception while starting playback is passed to Results.createFailure
                        // and not rethrown, so the body returns Unit. The state 1 branch treats a
                        // failed resume the same way.
                        Results.createFailure(e)
                        return UnitValue.instance
                    }
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        Results.createFailure(e)
                    }
                }
                return UnitValue.instance
            }
            10 -> {
                val state = label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                    result = UnitValue.instance
                } else {
                    Results.throwOnFailure(outcome)
                    val scope = receiver as Scope
                    val runner = first as EffectRunner
                    val messageProvider = second as FrameClock
                    // runLoop gets the receiver scope and the FrameClock. On first entry this body
                    // returns the suspension marker without checking runLoop's result, and a
                    // resume in state 1 returns Unit.
                    label = 1
                    runner.runLoop(scope, messageProvider, this)
                    result = suspended
                }
                return result
            }
            else -> {
                val flow = second as DataFlow
                val context = first as ExecutionContext
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val scope = receiver as ProduceScope
                    // Comparing against EmptyExecutionContext picks the collection path. With an
                    // empty context the flow is collected straight into a StateCollector on the
                    // produce scope under label 1. Any other context runs CollectIntoState within
                    // that context under label 2, and both labels resume to the same finish.
                    val inEmptyContext = Equality.areEqual(context, EmptyExecutionContext.instance)
                    if (inEmptyContext) {
                        val collector = StateCollector(scope, 0)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = CollectIntoState(flow, scope, null, 24)
                        label = 2
                        if (Coroutines.runWithContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.instance
            }
        }
    }
}
