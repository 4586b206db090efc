package flow.channel

/**
 * kotlinx.coroutines' distinctUntilChanged flow (private there), as its collector reads it: the key
 * of a value and the test for equal keys.
 */
internal class DistinctFlowImpl<T>(
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean
)
