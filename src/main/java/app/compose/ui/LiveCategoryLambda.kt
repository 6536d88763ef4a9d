/*
 * Turns an incoming value into a flow of category data and passes that flow, with a downstream
 * sink, to Flows.emitAll. invoke copies the sink and value into a fresh instance and starts
 * invokeSuspend on it. label marks the emit step as started, so a later resume only checks the
 * outcome and returns Unit.
 */
package app.compose.ui

import base.Results
import base.UnitValue
import base.ValuePair
import context.SuspendContinuation
import data.Repository
import database.CategoryDao
import database.ListQuery
import flow.FlowSink
import flow.Flows
import functions.Block3
import app.coroutines.SuspendMarker
import model.ListType
import suspending.SuspendBlock
import util.Queries

// Two suspend lambdas share this class; caseId selects the body that runs.
class LiveCategoryLambda(
    completion: SuspendContinuation?,
    @JvmField val viewModel: ChannelListViewModel,
    @JvmField val caseId: Int
) : SuspendBlock(3, completion), Block3 {

    /**
     * Resume point: 0 before the emit step and 1 after it has started; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Downstream sink set by invoke and released before the emit step.
     */
    @JvmField
    var collector: FlowSink? = null

    /**
     * Incoming item: for case 0 a number holding the server profile id, otherwise a ValuePair of
     * profile id and ListType.
     */
    @JvmField
    var value: Any? = null

    /**
     * Each call runs on a new instance with the same viewModel and caseId, so calls never share
     * label, collector or value.
     */
    override fun invoke(sink: Any?, item: Any?, completion: Any?): Any? {
        val target = sink as FlowSink?
        val continuation = completion as SuspendContinuation
        when (caseId) {
            0 -> {
                val lambda = LiveCategoryLambda(continuation, viewModel, 0)
                lambda.collector = target
                lambda.value = item
                return lambda.invokeSuspend(UnitValue.instance)
            }
            else -> {
                val lambda = LiveCategoryLambda(continuation, viewModel, 1)
                lambda.collector = target
                lambda.value = item
                return lambda.invokeSuspend(UnitValue.instance)
            }
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val sink = collector
                    val serverProfileId = (value as Number).toLong()
                    val categoryDao = viewModel.container.repository.categoryDao as CategoryDao
                    // Observes the categories table through a ListQuery of the profile id, the
                    // live type string, true and 0; a value of 7 queries profile 7.
                    val categoriesSync = Queries.observe(
                        categoryDao.database,
                        arrayOf("categories"),
                        ListQuery(serverProfileId, "live", true, 0)
                    )
                    // The fields are cleared and label is set to 1 before the call that may
                    // suspend, so the resume lands in the state 1 branch with nothing retained.
                    collector = null
                    value = null
                    label = 1
                    val result = Flows.emitAll(sink, categoriesSync, this)
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
                return UnitValue.instance
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val sink = collector
                    val pair = value as ValuePair
                    val serverProfileId = (pair.first as Number).toLong()
                    val categoryListType = pair.second as ListType
                    // Builds the flow from the repository for the pair's id and list type, with
                    // null, 0L and 32 as the other arguments.
                    val authoritativeCategoryFlow = Repository.itemsFlow(
                        viewModel.container.repository,
                        serverProfileId,
                        categoryListType,
                        null,
                        0L,
                        32
                    )
                    collector = null
                    value = null
                    label = 1
                    val result = Flows.emitAll(sink, authoritativeCategoryFlow, this)
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
                return UnitValue.instance
            }
        }
    }
}
