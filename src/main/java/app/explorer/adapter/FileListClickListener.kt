/*
 * Passes the holder's adapter position, read at click time, to the item callback; RecyclerView
 * reports -1 if the row is being removed.
 */
package app.explorer.adapter

import android.view.View
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter

internal class FileListClickListener(
  val holder: FileExplorerListViewAdapter.ViewHolder,
  val callback: FileExplorerListViewAdapter.ItemClickCallback
) : View.OnClickListener {
  override fun onClick(v: View) {
    val position = holder.adapterPosition
    callback.onItemClick(position)
  }
}
