package app.docedit.adapter.listeners

import androidx.recyclerview.widget.DiffUtil
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentBean>() {
    /**
     * isCheck and ocrFinish are not part of identity, so toggling either makes DiffUtil treat the
     * row as the same item with changed contents.
     */
    override fun areItemsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem.fileInfo == newItem.fileInfo && oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem.fileInfo == newItem.fileInfo && oldItem.isCheck == newItem.isCheck && oldItem.ocrFinish == newItem.ocrFinish
    }
}
