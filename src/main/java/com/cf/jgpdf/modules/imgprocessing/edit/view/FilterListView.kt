/*
 * Wraps a horizontal RecyclerView of filter items in a FrameLayout. The constructor creates the
 * FilterListAdapter, which is exposed read-only, and item clicks are passed on to it. The only
 * constructor takes an AttributeSet. Every touch stops ancestors from taking over the gesture.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.ImgEditFilterListViewBinding
import com.cf.jgpdf.modules.imgprocessing.edit.adapter.FilterListAdapter

class FilterListView : FrameLayout {

    private lateinit var binding: ImgEditFilterListViewBinding
    lateinit var adapter: FilterListAdapter
        private set

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, 0) {
        // Inflated without a parent and then added with addView, so the binding root becomes the
        // only child.
        binding = ImgEditFilterListViewBinding.inflate(LayoutInflater.from(context), null, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        val divider: DividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_edit_filter_list_divider);
        if (drawable != null) {
            // If the resource is missing, the decoration keeps its default divider.
            divider.setDrawable(drawable)
        }
        binding.imgRecyclerview.addItemDecoration(divider)
        binding.imgRecyclerview.layoutManager = layoutManager
        adapter = FilterListAdapter()
        binding.imgRecyclerview.adapter = adapter
        addView(binding.root)
    }

    fun setOnItemClickListener(itemClickListener: com.cf.jgpdf.modules.imgprocessing.edit.adapter.FilterListAdapter.ItemClickListener) {
        // The adapter exists from construction, so the listener can be set at any time after that.
        adapter.onItemClickListener = itemClickListener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Sent on every event, including the first down, so an enclosing pager cannot take
        // horizontal scrolls meant for the list.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
