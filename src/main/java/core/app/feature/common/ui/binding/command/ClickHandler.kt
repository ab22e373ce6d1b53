package core.app.feature.common.ui.binding.command

/**
 * What a [app.main.core.common.ui.binding.command.ClickCommand] runs when its view is clicked.
 * T is the click's payload, the clicked View for every command bound from a layout.
 */
fun interface ClickHandler<T> {
    fun onClick(t: T)
}
