package app.config.action.dialog.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Told which entry of an action sheet was clicked: its view, its position in the order the
 * entries were added, and its tag. Closing the sheet is up to the listener.
 */
fun interface ActionItemListener {
    fun onItemClick(dialog: BottomSheetDialog, itemView: View, position: Int, tag: String)
}
