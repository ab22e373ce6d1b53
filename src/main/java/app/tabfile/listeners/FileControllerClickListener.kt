package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * The back button of a folder: leaves select mode, else goes up one folder.
 */
class FileControllerClickListener(private val fragment: FileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.fileController.goBack()
    }
}
