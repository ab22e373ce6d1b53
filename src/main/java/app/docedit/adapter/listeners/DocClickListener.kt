/*
 * Handles a tap on a document row: in selection mode it flips the row checkbox and copies the new
 * state into the bean, and in every mode it then reports an item click.
 */
package app.docedit.adapter.listeners

import android.view.View
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class DocClickListener(
    private val holder: DocumentAdapter.DocViewHolder,
    private val bean: DocumentBean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.adapter.selectionMode) {
            holder.binding.documentItemCheckbox.isChecked =
                !holder.binding.documentItemCheckbox.isChecked
            bean.isCheck = holder.binding.documentItemCheckbox.isChecked
        }
        holder.adapter.onItemClickListener.onItemClick(position, bean)
    }
}
