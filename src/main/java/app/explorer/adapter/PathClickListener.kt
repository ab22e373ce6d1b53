/*
 * Sends a click on a path row to the adapter held by its holder, passing the holder's current
 * adapter position.
 */
package app.explorer.adapter

import android.view.View
import com.cf.jgpdf.modules.tabfile.adapter.ExplorerPathAdapter

internal class PathClickListener(
  val holder: ExplorerPathAdapter.ViewHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    val adapter = holder.adapter
    val position = holder.adapterPosition
    adapter.onItemClick(position)
  }
}
