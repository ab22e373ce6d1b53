/*
 * Shows a list of translation source or target languages, with one row marked as selected by a
 * radio-style icon. DiffCallback compares rows when a new list is submitted. Each bind reads the
 * row's name and checks it against selectedPosition to pick the icon, then attaches a
 * TranslateOptionClickListener built from the holder, the bound position and this adapter.
 * setSelectedPosition moves the selection, redraws the old and new rows, and passes the position
 * and its item to the itemClickCallback given to the constructor.
 */
package com.cf.jgpdf.modules.translate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.translate.model.TranslateSource
import app.translate.model.TranslateTarget
import app.translate.option.TranslateOptionClickListener
import com.cf.jgpdf.R

class TranslateOptionsAdapter<T : Any>(private val itemClickCallback: (Int, T) -> Unit) :
    ListAdapter<T, TranslateOptionsAdapter<T>.VH>(DiffCallback<T>()) {

    /**
     * The setter gets its own JVM name so it does not clash with setSelectedPosition below.
     * Assigning the property directly only changes the index: it redraws nothing and does not fire
     * the callback.
     */
    @set:JvmName("presetSelectedPosition")
    var selectedPosition = 0  // 记录当前选项索引

    class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        /**
         * Only two sources or two targets are compared field by field. Any other pair returns
         * false, so those rows are always rebound.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            if (oldItem is TranslateSource && newItem is TranslateSource) {
                return oldItem.src == newItem.src && oldItem.srcName == newItem.srcName
            } else if (oldItem is TranslateTarget && newItem is TranslateTarget) {
                return oldItem.target == newItem.target && oldItem.targetName == newItem.targetName
            }
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.translate_target_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemData = getItem(position)
        // Rows that are neither a source nor a target show the placeholder text instead of
        // failing.
        val name = when (itemData) {
            is TranslateSource -> itemData.srcName
            is TranslateTarget -> itemData.targetName
            else -> "invalid data type"
        }
        holder.itemView.findViewById<TextView>(R.id.translate_target_name).text = name

        // 使用 findViewById 获取视图引用
        val imgView: ImageView = holder.itemView.findViewById(R.id.translate_target_status)

        // 使用 when 语句设置选中状态
        imgView.setImageResource(
            when (selectedPosition == position) {
                // Only the row at selectedPosition gets the checked icon, so after the index
                // changes the old and new rows must both be rebound.
                true -> R.drawable.share_radio_checked
                false -> R.drawable.share_radio_uncheck
            }
        )

        // 点击事件处理
        holder.itemView.setOnClickListener(TranslateOptionClickListener(holder, position, this))
    }

    /**
     * Example: with 5 items and row 0 selected, calling this with 3 rebinds rows 0 and 3 and calls
     * itemClickCallback(3, item 3). Calling it with -1 or 5 does nothing. On an empty list every
     * position is rejected. Calling it with the row that is already selected still fires the
     * callback.
     */
    fun setSelectedPosition(position: Int) {
        // 检查 position 是否越界
        if (position < 0 || position >= itemCount) {
            return
        }

        val previousSelected = selectedPosition
        selectedPosition = position

        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)

        val itemData = getItem(selectedPosition)
        this@TranslateOptionsAdapter.itemClickCallback(position, itemData)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
