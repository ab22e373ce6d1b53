/*
 * Hands each new path list, null included, straight to the explorer's path adapter through
 * submitList.
 */
package app.tabfile.listeners

import androidx.lifecycle.Observer
import app.explorer.adapter.PathItemState
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 更新文件列表路径滚动视图的观察者
 */
class FileListSubmitObserver(private val activity: FileExplorerActivity) : Observer<List<PathItemState?>?> {

    override fun onChanged(t: List<PathItemState?>?) {
        activity.filePathAdapter.submitList(t)
    }
}
