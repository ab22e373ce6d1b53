/*
 * Shows a single-choice list of SelectItem rows in a RecyclerView inside a binding. A caller sets
 * binding, container and items, then calls setupRecyclerView. A row click can mark that item as
 * the only selected one and can detach the binding root from container and drop both references,
 * depending on the two flags. After that it reports the position and the item to listener. The
 * adapter keeps the list it got at setup, while the click callback reads the outer items, so
 * assigning items afterwards makes the two disagree.
 */
package com.cf.jgpdf.common.ui.widget.selectsingle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.selectsingle.ColorState
import app.common.selectsingle.OnItemSelectListener
import app.common.selectsingle.SelectItem
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.common.ui.recyclerdecoration.SpaceItemDecoration
import com.cf.jgpdf.databinding.SelectSingleViewBinding
import com.cf.jgpdf.databinding.SelectSingleViewItemBinding

class SelectSingle {
    var layoutStyle = ColorState()
    var removeOnSelect = true
    var updateSelectionOnClick = true
    var items: List<SelectItem>? = null
    var listener: OnItemSelectListener? = null
    var binding: SelectSingleViewBinding? = null
    var container: LinearLayout? = null
    /**
     * binding must be non-null or the !! throws. If items is null, the adapter is set to null and
     * no rows appear. Each call adds one more decoration, so the spacing grows with every call.
     */
    fun setupRecyclerView(context: Context?) {
        (binding?.picQualityRecycler)!!.adapter = items?.let { DataAdapter(it) }
        // 8 dp turned into pixels and passed as the last of the four spacing values.
        val mSpace = DensityUtil.dpToPx(8.0f)
        binding!!.picQualityRecycler.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, mSpace
            )
        )
        binding!!.picQualityRecycler.layoutManager = LinearLayoutManager(context)
    }

    inner class DataAdapter(itemList: List<SelectItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<SelectItem>

        init {
            items = itemList
        }

        /**
         * A single listener serves every row and finds the row from the view's tag.
         */
        private val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val pos = v.tag as Int
                if (updateSelectionOnClick) {
                    selectItem(pos)
                }
                // Removal comes before the callback, so by the time listener runs, binding and
                // container are already null.
                if (removeOnSelect) {
                    removeView()
                }
                // The item is read from the outer list. If that list is null, listener is not
                // called at all.
                val item = this@SelectSingle.items?.get(pos)
                item?.let { listener?.onItemSelected(pos, it) }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val itemBinding = SelectSingleViewItemBinding.inflate(LayoutInflater.from(viewGroup.context));
            return ItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            val holder = viewHolder as ItemViewHolder
            holder.itemBinding.item = items[i]

            holder.itemBinding.root.setOnClickListener(clickListener)
            // Holders are reused, so the tag is rewritten on every bind to match the current
            // position.
            holder.itemBinding.root.tag = i
        }
    }

    inner class ItemViewHolder (itemBinding: SelectSingleViewItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val itemBinding: SelectSingleViewItemBinding

        init { this.itemBinding = itemBinding }
    }

    /**
     * All flags are cleared first, so at most one item stays selected. A position outside the list
     * throws from get.
     */
    fun selectItem(position: Int) {
        if (items == null) return
        for (item in items!!) {
            item.selected.set(false)
        }
        items?.get(position)?.selected?.set(true)
    }

    /**
     * Once the references are cleared, a second call does nothing.
     */
    fun removeView() {
        container?.let { binding?.let { it1 -> it.removeView(it1.root) } }
        container = null
        binding = null
    }
}
