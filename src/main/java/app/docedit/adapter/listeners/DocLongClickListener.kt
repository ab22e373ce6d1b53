/*
 * Handles a long press on a document row outside selection mode by toggling the checkbox, copying
 * its state into the bean and reporting a long click.
 */
package app.docedit.adapter.listeners

import android.view.View
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class DocLongClickListener(
    private val holder: DocumentAdapter.DocViewHolder,
    private val bean: DocumentBean,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (holder.adapter.selectionMode) {
            // Leaves the press unconsumed, so Android delivers a normal click on release instead.
            return false
        }
        holder.binding.documentItemCheckbox.isChecked =
            !holder.binding.documentItemCheckbox.isChecked
        bean.isCheck = holder.binding.documentItemCheckbox.isChecked
        holder.adapter.onItemClickListener.onItemLongClick(position, bean)
        return true
    }
}
