package app.tasks

/** Whether the task list lets rows be swiped: always. */
object TaskSwipeRule : () -> Boolean {
    override fun invoke(): Boolean = true
}
