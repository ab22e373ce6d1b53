/*
 * Horizontal list of string entries that works like a path: clicking an entry keeps it and
 * everything before it, drops everything after it, then refreshes and scrolls to the last entry.
 * data and the adapter share one ArrayList, so changes here reach the adapter once it is notified.
 * updateData swaps in a new shared list.
 */
package com.cf.jgpdf.common.ui.widget.slidenavigate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cf.jgpdf.databinding.SlideNavigationBarBinding

class SlideNavigationBar
        constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var binding: SlideNavigationBarBinding
    var data = ArrayList<String>()
    private val adapter: SlideRecycleAdapter
    var allowItemClick: Boolean
    var onItemClickListener: SlideRecycleAdapter.OnItemClickListener? = null

    init {
        // The binding is inflated without a parent and attached with addView at the end of init.
        binding = SlideNavigationBarBinding.inflate(LayoutInflater.from(context),null, false)
        // The adapter gets the same list object as data, so the removeAt calls below change what
        // it shows.
        adapter = SlideRecycleAdapter(context, data)
        allowItemClick = true
        binding.slideRecycleView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.slideRecycleView.adapter = adapter

        adapter.itemClickListener = object :  SlideRecycleAdapter.OnItemClickListener{
            override fun onItemClick(item: String, position: Int) {
                // When clicks are not allowed, both the callback and the truncation are skipped.
                if (!allowItemClick) return
                // The outside listener runs before truncation, so it still sees the full list.
                onItemClickListener?.onItemClick(item, position)
                // Example: with [a,b,c,d] and a click at 1, last is 3, so indices 3 then 2 are
                // removed, leaving [a,b]. Removing from the end keeps the remaining indices valid.
                val last = data.size - 1
                if (last >= (position + 1)) {
                    for (i in last downTo position + 1) {
                        data.removeAt(i)
                    }
                }

                adapter.notifyDataSetChanged()
                binding.slideRecycleView.smoothScrollToPosition(data.size - 1)
            }
        }
        addView(binding.root)
    }

    fun updateData(newData: ArrayList<String>) {
        // The list passed in is shared, not copied, so the caller's later edits affect both this
        // view and the adapter.
        data = newData
        adapter.data = newData
        adapter.notifyDataSetChanged()
        if (data.size > 1){
            binding.slideRecycleView.smoothScrollToPosition(data.size -1)
        }
    }

}
