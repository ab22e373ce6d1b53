package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * Switches the fragment's select mode each time the view is clicked.
 */
class FileControllerClickListener(private val fragment: FileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.fileController.toggleSelectMode()
    }
}
