/*
 * Diffs path entries by casting each Any to PathItemState, which throws for any other type; the
 * same item needs the same fileId, and the same contents also needs an equal isCurrentDir.
 */
package app.explorer.adapter

import androidx.recyclerview.widget.DiffUtil

class PathItemDiffCallback : DiffUtil.ItemCallback<Any>() {
  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    oldItem as PathItemState
    newItem as PathItemState
    return oldItem.item.source.fileId == newItem.item.source.fileId
            && oldItem.isCurrentDir == newItem.isCurrentDir
  }

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    return (oldItem as PathItemState).item.source.fileId == (newItem as PathItemState).item.source.fileId
  }
}
