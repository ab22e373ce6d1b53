package app.lib.main.common.ui.widget.sheet.listener

import android.view.View
import app.lib.main.common.ui.widget.sheet.model.ActionItem

/**
 * Told which entry of a bottom sheet was clicked, with the clicked item view.
 */
fun interface OnItemSelectedListener {
    fun onItemSelected(view: View, item: ActionItem)
}
