package j7

/**
 * A callback without arguments (SortedTaskLoader's, run once the list is handed on); as a Kotlin
 * function type it runs [perform], so ProductQueryCallback can wrap it.
 */
fun interface Action : () -> Unit {
    fun perform()

    override fun invoke() = perform()
}
