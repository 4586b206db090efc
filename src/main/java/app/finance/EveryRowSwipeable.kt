package app.finance

/** Whether a task row (by position) may be swiped to delete: every task row may. */
object EveryRowSwipeable : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean = true
}
