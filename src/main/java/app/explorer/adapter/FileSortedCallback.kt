/*
 * Orders file items for a SortedList by sortRank, then by newest lastTime, and diffs them by
 * fileId, display name and lastTime.
 */
package app.explorer.adapter

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter

class FileSortedCallback(
  adapter: FileSortedListViewAdapter
) : SortedListAdapterCallback<ExplorerItem>(adapter) {
  override fun compare(o1: ExplorerItem, o2: ExplorerItem): Int {
    // Subtracting o1's rank from o2's puts higher ranks first: a plain folder (1) against a plain
    // file (-1) gives -2, so the folder leads, and ranks only span -1 to 1.
    var compare = o2.sortRank() - o1.sortRank()
    // Items with the same rank fall back to newest lastTime first, with the arguments swapped as
    // in the rank step.
    if (compare == 0) {
      compare = o2.data.source.lastTime.compareTo(o1.data.source.lastTime)
    }

    return compare
  }

  override fun areItemsTheSame(item1: ExplorerItem, item2: ExplorerItem): Boolean {
    return item1.data.source.fileId == item2.data.source.fileId
  }

  override fun areContentsTheSame(oldItem: ExplorerItem, newItem: ExplorerItem): Boolean {
    return (oldItem.data.source.fileId == newItem.data.source.fileId
        && oldItem.data.source.displayName == newItem.data.source.displayName
        && oldItem.data.source.lastTime == newItem.data.source.lastTime)
  }
}
