package app.explorer.adapter

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter

internal class FileSortedCallback(
  adapter: FileSortedListViewAdapter
) : SortedListAdapterCallback<Any>(adapter) {
  /**
   * Higher sortRank comes first, so plain folders precede archive folders, which precede files.
   */
  override fun compare(o1: Any, o2: Any): Int {
    o1 as ExplorerItem
    o2 as ExplorerItem

    // Ranks are only -1, 0 or 1, so this subtraction cannot overflow.
    var compare = o2.sortRank() - o1.sortRank()
    if (compare == 0) {
      // Equal ranks fall back to the newest lastTime first.
      compare = o2.data.source.lastTime.compareTo(o1.data.source.lastTime)
    }

    return compare
  }

  /**
   * Rows are matched by fileId alone, so a rename is an update, not a remove plus insert.
   */
  override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
    return (item1 as ExplorerItem).data.source.fileId == (item2 as ExplorerItem).data.source.fileId
  }

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    oldItem as ExplorerItem
    newItem as ExplorerItem
    return (oldItem.data.source.fileId == newItem.data.source.fileId
        && oldItem.data.source.displayName == newItem.data.source.displayName
        && oldItem.data.source.lastTime == newItem.data.source.lastTime)
  }
}
