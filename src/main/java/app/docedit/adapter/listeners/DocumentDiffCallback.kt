package app.docedit.adapter.listeners

import androidx.recyclerview.widget.DiffUtil
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentBean>() {
    /**
     * Because isCheck or ocrFinish are part of identity, toggling either makes DiffUtil treat the
     * row as a different item.
     */
    override fun areItemsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem == newItem && oldItem.isCheck == newItem.isCheck && oldItem.ocrFinish == newItem.ocrFinish
    }

    override fun areContentsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem.fileInfo == newItem.fileInfo && oldItem.isCheck == newItem.isCheck && oldItem.ocrFinish == newItem.ocrFinish
    }
}
