package flow.channel

/**
 * The settings of kotlinx.coroutines' distinctUntilChanged flow (DistinctFlowImpl, private there):
 * the key of a value and the test for equal keys.
 */
internal class FlowProducer<T>(
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean
)
