package app.finance

/** A change other screens may refresh on (AlarmScheduler.post); no screen listens yet. */
open class AppEvent(val code: Int, val source: String) {
    class AppChanged(code: Int, source: String) : AppEvent(code, source)
}
