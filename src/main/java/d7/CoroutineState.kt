package d7

/** The marker a suspending call returns when it suspends (Kotlin's COROUTINE_SUSPENDED). */
object CoroutineState {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
