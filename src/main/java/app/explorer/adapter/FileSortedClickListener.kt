/*
 * Reports a row click to the item callback with the holder's adapter position, taken at click
 * time; it is -1 while the row is being removed.
 */
package app.explorer.adapter

import android.view.View
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter

internal class FileSortedClickListener(
  val holder: FileSortedListViewAdapter.ViewHolder,
  val callback: FileSortedListViewAdapter.ItemClickCallback
) : View.OnClickListener {
  override fun onClick(v: View) {
    val position = holder.adapterPosition
    callback.onItemClick(position)
  }
}
