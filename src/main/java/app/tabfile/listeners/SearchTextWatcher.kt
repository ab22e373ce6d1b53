/*
 * Filters the file list as the user types in the search box. Display names are matched in memory
 * at once, and a SearchTask is scheduled to run one second after typing stops. The controller
 * holds the shared state. unfilteredList backs up the full list on the first non-empty filter,
 * searchTask holds the pending delayed run on the controller's handler, and liveData carries the
 * shown list and the empty flag.
 */
package app.tabfile.listeners

import android.text.Editable
import android.text.TextWatcher
import app.explorer.adapter.ExplorerItem
import app.file.search.SearchTask
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 文件列表过滤组件
 *
 * 进行关键子过滤，在文件列表界面实时显示过滤结果
 *
 * 如果文件列表进行刷新，则当前操作被忽略
 *
 * 直接在此文件进行简单字符模糊匹配，随后延迟执行 [SearchTask]
 */
class SearchTextWatcher(private val fragment: FileFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Text changes during a swipe refresh are dropped, and so is a null Editable.
        if (!fragment.binding.tabfileSwipeRefresh.isRefreshing && editable != null) {
            val controller = fragment.fileController
            val filter = editable.toString()
            var list: ArrayList<ExplorerItem>? = null
            if (filter.isEmpty()) {
                // 清空关键字时恢复原始列表
                controller.liveData.fileList.postValue(controller.unfilteredList)
                // The empty flag follows controller.items, not the restored list.
                controller.liveData.showEmpty.postValue(controller.items.isEmpty())
                controller.searchTask?.let { controller.handler.removeCallbacks(it) }
                controller.searchTask = null
                // Clearing the backup makes the next search take a fresh one.
                controller.unfilteredList = null
            } else {
                controller.liveData.showEmpty.postValue(false)
                val value = controller.liveData.fileList.value
                // 首次搜索时备份原始列表
                if (controller.unfilteredList == null) {
                    val backup = ArrayList<ExplorerItem>()
                    if (value != null) {
                        backup.addAll(value)
                    }
                    controller.unfilteredList = backup
                }
                // Matching always runs against the backup, so deleting letters widens the results
                // again. It also ignores case, so the filter "rep" keeps "Report.pdf" and drops
                // "notes.txt".
                val matched = controller.unfilteredList?.filter {
                    val displayName = it.data.source.displayName
                    displayName != null && displayName.contains(filter, true)
                }
                if (!matched.isNullOrEmpty()) {
                    list = ArrayList()
                    list.addAll(matched)
                }
                // When nothing matches, null is posted rather than an empty list.
                controller.liveData.fileList.postValue(list)
                // Each keystroke replaces the waiting task with one for the whole filter and
                // restarts the 1 s delay, so the task runs once typing pauses.
                controller.searchTask?.let { controller.handler.removeCallbacks(it) }
                controller.searchTask = SearchTask(controller, filter)
                controller.handler.postDelayed(controller.searchTask!!, 1000L)
            }
        }
    }
}
