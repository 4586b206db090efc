package j7

/** Kotlin's two-argument function type, which a coroutine lambda class implements as (scope, continuation). */
typealias PickerCallback = Function2<Any?, Any?, Any?>
