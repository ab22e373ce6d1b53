package app.explorer.adapter

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter

internal class FileListSortCallback(
  adapter: FileExplorerListViewAdapter
) : SortedListAdapterCallback<Any>(adapter) {
  /**
   * Sorts by lastTime only, newest first; folders and files are not ranked apart here.
   */
  override fun compare(
    item1: Any,
    item2: Any
  ): Int {
    item1 as ExplorerItem
    item2 as ExplorerItem
    return item2.data.source.lastTime.compareTo(item1.data.source.lastTime)
  }

  override fun areItemsTheSame(
    item1: Any,
    item2: Any
  ): Boolean {
    return (item1 as ExplorerItem).data.source
      .fileId == (item2 as ExplorerItem).data.source.fileId
  }

  /**
   * Only fileId, displayName and lastTime trigger a rebind; other field changes do not.
   */
  override fun areContentsTheSame(
    item1: Any,
    item2: Any
  ): Boolean {
    item1 as ExplorerItem
    item2 as ExplorerItem
    val oldFile = item1.data.source
    val newFile = item2.data.source
    return oldFile.fileId == newFile.fileId
      && oldFile.displayName == newFile.displayName
      && oldFile.lastTime == newFile.lastTime
  }
}
