/*
 * Keeps the explorer's path list scrolled toward its end each time the path view's layout changes.
 */
package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 路径滚动视图的 Layout 事件监听
 */
class PathScrollLayoutListener(private val activity: FileExplorerActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Skipped while the adapter is empty, because there is no position to scroll to.
        if (activity.filePathAdapter.itemCount > 0) {
            // Passing itemCount aims at the end of the list, so the last path entry is brought
            // into view.
            activity.binding.tabfileExplorerRcviewPath.smoothScrollToPosition(activity.filePathAdapter.itemCount)
        }
    }
}
