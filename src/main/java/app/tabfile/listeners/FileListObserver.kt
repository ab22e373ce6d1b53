/*
 * Replaces the explorer activity's list adapter contents with each new list and redraws the whole
 * list.
 */
package app.tabfile.listeners

import androidx.lifecycle.Observer
import app.explorer.adapter.ExplorerItem
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 文件管理界面文件列表数据监听者
 */
class FileListObserver(private val activity: FileExplorerActivity) : Observer<List<ExplorerItem?>?> {

    override fun onChanged(t: List<ExplorerItem?>?) {
        val adapter = activity.fileListAdapter
        // A null list empties the adapter, and null entries are dropped before adding.
        val list = t ?: emptyList()
        adapter.items.clear()
        adapter.items.addAll(list.filterNotNull())
        adapter.notifyDataSetChanged()
    }
}
