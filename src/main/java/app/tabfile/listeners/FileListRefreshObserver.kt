/*
 * Loads each new file list into the fragment's adapter and then stops the swipe-refresh spinner.
 */
package app.tabfile.listeners

import androidx.lifecycle.Observer
import app.explorer.adapter.ExplorerItem
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 文件列表数据监听，更新列表并结束刷新状态
 */
class FileListRefreshObserver(private val fragment: FileFragment) : Observer<List<ExplorerItem?>?> {

    override fun onChanged(t: List<ExplorerItem?>?) {
        // A null list clears the adapter. Otherwise null entries are filtered out, so the adapter
        // holds only non-null items.
        if (t == null) {
            val adapter = fragment.adapter
            adapter.items.clear()
            adapter.items.addAll(emptyList())
            adapter.notifyDataSetChanged()
        } else {
            val adapter = fragment.adapter
            adapter.items.clear()
            adapter.items.addAll(t.filterNotNull())
            adapter.notifyDataSetChanged()
        }
        // Reset in both branches, which matters because SearchTextWatcher ignores typing while
        // refreshing is true.
        fragment.binding.tabfileSwipeRefresh.isRefreshing = false
    }
}
