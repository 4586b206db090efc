/*
 * Wraps a producer block as a channel-backed flow: each collection starts the block in a producer
 * scope and reads what it sends.
 */
@file:OptIn(InternalCoroutinesApi::class)

package flow.channel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * kotlinx.coroutines' channel flow builder (private there): a [ChannelFlow] that runs [block] in
 * the producer scope.
 */
internal open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Fusing operators such as buffer or flowOn call this to rebuild with a new context, capacity
     * or overflow, carrying the same block over.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    /**
     * Runs the block once per collection.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)
}
