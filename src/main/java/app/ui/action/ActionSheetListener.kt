package app.ui.action

import app.config.action.dialog.sheet.ActionItemListener

/**
 * Listener of a share sheet's entries; the same callback as ActionItemListener.
 */
fun interface ActionSheetListener : ActionItemListener
