package app.finance

/** Something changed in the app's data (code, and the screen or job it came from), posted through AlarmScheduler.post. */
open class AppEvent(val code: Int, val source: String) {
    /** Tasks were added or changed. */
    class AppChanged(code: Int, source: String) : AppEvent(code, source)
}
