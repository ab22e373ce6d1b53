package app.main.core.common.ui.binding.command

import app.common.binding.ClickAction
import core.app.feature.common.ui.binding.command.ClickHandler

/**
 * A click bound from a layout through the "onClickCommand" attribute (CommonUtils.bindOnClickCommand).
 * Layout listeners reach the handler through [action], Kotlin code through [handler].
 */
class ClickCommand<T>(val handler: ClickHandler<T>) {

    /**
     * Read as a field by unnamed.TaskClickListener; every execution goes to [handler].
     */
    @JvmField
    val action: ClickAction<T> = ClickAction { t -> handler.onClick(t) }
}
