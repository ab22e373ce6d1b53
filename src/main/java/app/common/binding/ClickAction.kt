package app.common.binding

/**
 * The click target that unnamed.TaskClickListener hands the clicked view to, through
 * ClickCommand.action.
 */
fun interface ClickAction<T> {
    fun execute(t: T)
}
