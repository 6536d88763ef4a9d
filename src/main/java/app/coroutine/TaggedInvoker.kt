/*
 * Implements a Flow whose collect picks its behaviour from kind, casting payload to match. It can
 * emit a single payload or each array element, or run a block through the flow builder. It can
 * also drain a producer started from a source, or collect an upstream flow through a
 * CollectorAdapter with a fixed adapter kind.
 */
package app.coroutine

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.produceIn

class TaggedInvoker(
    val kind: Int,
    val payload: Any,
) : Flow<Any?> {

    constructor(block: suspend Any.() -> Unit) : this(kind = 3, payload = block)

    suspend override fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (payload as db.p_2<*>).collect(CollectorAdapter(collector, 0))
            1 -> {
                // Elements are emitted in array order, and an empty array completes without
                // emitting.
                for (element in (payload as Array<Any>)) {
                    collector.emit(element)
                }
            }
            2 -> collector.emit(payload)
            // runs the block against a context-checking collector
            3 -> flow(payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            4 -> {
                val source = payload as db.k_2<*>
                // coroutineScope keeps collect from returning until the producer started by
                // produceIn has finished and emitAll has drained it.
                coroutineScope { collector.emitAll(source.produceIn(this)) }
            }
            // Lets one TaggedInvoker wrap another, adding an adapter layer.
            5 -> (payload as TaggedInvoker).collect(CollectorAdapter(collector, 4))
            6 -> (payload as MutableStateFlow<Any?>).collect(CollectorAdapter(collector, 5))
            7 -> (payload as db.o0_2<*>).collect(CollectorAdapter(collector, 8))
            else -> (payload as db.e0_2<*>).collect(CollectorAdapter(collector, 15))
        }
    }
}
