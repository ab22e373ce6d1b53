/*
 * Binds DocumentBean items to three kinds of grid cell in a RecyclerView, with list updates diffed
 * by DocumentDiffCallback. getItemViewType maps each item's type to a view-type number, and
 * onCreateViewHolder inflates the matching binding for that number, so the two when blocks must
 * stay in step. Capture and puzzle cells get only a click listener. Document cells load a preview
 * image, show check, OCR and Excel state, and get click, long-click and Excel listeners. Each
 * holder exposes the outer adapter through its adapter property.
 */
package com.cf.jgpdf.modules.docedit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.databinding.DocumentCaptureItemBinding
import com.cf.jgpdf.databinding.DocumentGridItemBinding
import com.cf.jgpdf.databinding.DocumentPuzzleItemBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import app.image.ImageLoader
import common.util.StringUtil
import app.docedit.adapter.listeners.CaptureClickListener
import app.docedit.adapter.listeners.DocClickListener
import app.docedit.adapter.listeners.DocLongClickListener
import app.docedit.adapter.listeners.DocumentDiffCallback
import app.docedit.adapter.listeners.DocumentItemListener
import app.docedit.adapter.listeners.ExcelOcrClickListener
import app.docedit.adapter.listeners.PuzzleClickListener

class DocumentAdapter :
    ListAdapter<DocumentBean, RecyclerView.ViewHolder>(DocumentDiffCallback()) {

    /**
     * Copied into each document cell's binding during bind, so a change shows only in cells that
     * are rebound afterwards.
     */
    var selectionMode = false
    lateinit var onItemClickListener: DocumentItemListener

    /**
     * CAPTURE gives 0 and PUZZLE gives 1. NORMAL, and any type added later, gives 2, the document
     * grid cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            DocumentBeanType.PUZZLE -> 1
            DocumentBeanType.CAPTURE -> 0
            else -> 2
        }
    }

    /**
     * Listeners are built with the position at bind time, so they keep that index until the cell
     * is bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CaptureViewHolder) {
            holder.binding.root.setOnClickListener(
                CaptureClickListener(
                    holder,
                    position,
                    item
                )
            )
        } else if (holder is PuzzleViewHolder) {
            holder.binding.root.setOnClickListener(
                PuzzleClickListener(
                    holder,
                    position,
                    item
                )
            )
        } else if (holder is DocViewHolder) {
            // An edited copy is preferred. If the resolver returns a blank string or a path that
            // fails isValidPath, the original fileInfo.path is loaded instead.
            val pathFromFile = GCoreWrapper.getInstance().pathResolver.getEditedPath(item.fileInfo)
            val imagePath =
                if (pathFromFile.isBlank() || !StringUtil.isValidPath(pathFromFile)) item.fileInfo.path else pathFromFile
            ImageLoader.loadImage(
                imagePath,
                holder.binding.documentGridImg,
                // 缩放类型
                scaleType = ScaleType.FIT_CENTER
            )

            // 选中状态
            holder.binding.documentItemCheckbox.isChecked = item.isCheck
            holder.binding.documentItemView.setOnClickListener(
                DocClickListener(
                    holder,
                    item,
                    position
                )
            )
            holder.binding.documentItemView.setOnLongClickListener(
                DocLongClickListener(
                    holder,
                    item,
                    position
                )
            )
            // 选择模式
            holder.binding.selectionMode = selectionMode
            // OCR扫描状态
            holder.binding.scanCompleteTxt.visibility =
                if (item.ocrFinish) View.VISIBLE else View.GONE
            // Excel是否已完成
            holder.binding.excelFinish.visibility = if (item.hasExcel) View.VISIBLE else View.GONE
            holder.binding.excelFinish.setOnClickListener(
                ExcelOcrClickListener(
                    holder,
                    item
                )
            )
            // Applies the selectionMode and other binding changes now rather than on the next
            // frame, so a recycled cell does not briefly show the previous item's state.
            holder.binding.executePendingBindings()
        } else {
            // onCreateViewHolder creates only these three holder classes, so this branch is
            // reached only if some other holder is passed in.
            throw RuntimeException("Invalid Type")
        }
    }

    /**
     * type is the number from getItemViewType: 0 for capture, 1 for puzzle, and anything else for
     * the document grid cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> DocumentCaptureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { CaptureViewHolder(this) }
            1 -> DocumentPuzzleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { PuzzleViewHolder(this) }
            else -> DocumentGridItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { DocViewHolder(this) }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    inner class CaptureViewHolder(val binding: DocumentCaptureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: DocumentAdapter
            get() = this@DocumentAdapter
    }

    inner class DocViewHolder(val binding: DocumentGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: DocumentAdapter
            get() = this@DocumentAdapter
    }

    inner class PuzzleViewHolder(val binding: DocumentPuzzleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: DocumentAdapter
            get() = this@DocumentAdapter
    }
}
