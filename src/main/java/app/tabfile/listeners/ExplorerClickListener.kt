/*
 * Click handler for the explorer path that asks the controller to navigate with a null target.
 */
package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 文件管理路径点击事件
 */
class ExplorerClickListener(private val activity: FileExplorerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.controller.navigateTo(null)
    }
}
