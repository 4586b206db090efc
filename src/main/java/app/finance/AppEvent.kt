package app.finance

/**
 * A change the screens announce on the app's event bus ([AlarmScheduler.post]): a count or 0, and
 * the source that made it ("task_added", "task_deleted", ...).
 */
open class AppEvent(val code: Int, val source: String) {
    /** Tasks were added or imported. */
    class AppChanged(code: Int, source: String) : AppEvent(code, source)
}
