/*
 * Tells a SortedList how to order and diff file items: newest lastTime first, identity by fileId,
 * and unchanged content only when id, name and lastTime all match.
 */
package app.explorer.adapter

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter

class FileListSortCallback(
  adapter: FileExplorerListViewAdapter
) : SortedListAdapterCallback<ExplorerItem>(adapter) {
  override fun compare(
    item1: ExplorerItem,
    item2: ExplorerItem
  ): Int {
    // The arguments are swapped to sort in descending order: a lastTime of 200 against 100 returns
    // a negative value, so the newer item comes first.
    return item2.data.source.lastTime.compareTo(item1.data.source.lastTime)
  }

  override fun areItemsTheSame(
    item1: ExplorerItem,
    item2: ExplorerItem
  ): Boolean {
    return item1.data.source
      .fileId == item2.data.source.fileId
  }

  override fun areContentsTheSame(
    item1: ExplorerItem,
    item2: ExplorerItem
  ): Boolean {
    val oldFile = item1.data.source
    val newFile = item2.data.source
    return oldFile.fileId == newFile.fileId
      && oldFile.displayName == newFile.displayName
      && oldFile.lastTime == newFile.lastTime
  }
}
