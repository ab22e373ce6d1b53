/*
 * Click handler that switches the file fragment's controller into select mode on any click.
 */
package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 启动选择模式点击
 */
class ControllerActionClickListener(private val fragment: FileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.fileController.enterSelectMode()
    }
}
