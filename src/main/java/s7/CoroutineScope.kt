package s7

/** kotlinx.coroutines' CoroutineScope under the name SortedTaskLoader imports. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
