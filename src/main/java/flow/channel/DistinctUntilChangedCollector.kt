/*
 * Passes a value downstream only when its key differs, by areEquivalent, from the last passed key
 * held in state.
 */
package flow.channel

import flow.internal.UNSET
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class DistinctUntilChangedCollector<T>(
    private val parent: DistinctFlowImpl<T>,
    private val state: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = parent.keySelector.invoke(value)
        val current = state.element
        // UNSET means nothing has passed yet, so the first value always goes through.
        if (current === UNSET || !(parent.areEquivalent.invoke(current, key) as Boolean)) {
            state.element = key
            downstream.emit(value)
        }
    }
}
