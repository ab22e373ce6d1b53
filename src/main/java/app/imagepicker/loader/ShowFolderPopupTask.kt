/*
 * A Runnable that shows the folder popup as a drop-down under the picker activity's toolbar, with
 * zero offsets and Gravity.CENTER. The toolbar is looked up only when run executes, so it must
 * exist by then.
 */
package app.imagepicker.loader

import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.imagepicker.ui.imagepicker.ImagePickerActivity
import com.cf.jgpdf.modules.imagepicker.widget.ImagePickerToolbar

class ShowFolderPopupTask(private val folderPopup: FolderPopup, private val activity:ImagePickerActivity): Runnable {

    override fun run() {
        val toolbar = activity.findViewById<ImagePickerToolbar>(R.id.toolbar)
        PopupWindowCompat.showAsDropDown(folderPopup.popup, toolbar, 0, 0, Gravity.CENTER)
    }
}
