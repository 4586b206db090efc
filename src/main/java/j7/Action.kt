package j7

/** A callback without arguments (SortedTaskLoader's, run once the list is handed on). */
fun interface Action {
    fun perform()
}
