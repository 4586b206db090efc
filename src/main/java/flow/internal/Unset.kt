package flow.internal

/** Marks "no value yet" (kotlinx.coroutines' internal NULL symbol). */
internal val UNSET: Any = Any()
