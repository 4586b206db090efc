package c7

/** Kotlin's Continuation under the name SortedTaskLoader imports. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
