package y6

/** Kotlin's Pair under the name SortedTaskLoader builds it by. */
typealias BankEntry<A, B> = Pair<A, B>
