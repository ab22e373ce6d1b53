/*
 * Adapter that shows each string as the title of a slide_navigate_item row. Click handling is
 * given to a SlideItemClickListener built from this adapter and the row's holder, and it is
 * attached only while itemClickListener is set.
 */
package com.cf.jgpdf.common.ui.widget.slidenavigate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.slide.SlideItemClickListener
import com.cf.jgpdf.R

class SlideRecycleAdapter(context: Context, mData: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Swapping this list needs a notifyDataSetChanged call from the owner for the rows to update.
     */
    var data = mData
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ItemViewHolder
        item.title.text = data[position]

        // The hasOnClickListeners check attaches the click handler only once for each reused row
        // view. Rows bound while itemClickListener is null get no handler from this method.
        if (itemClickListener != null && !item.itemView.hasOnClickListeners()) {
            item.itemView.setOnClickListener(SlideItemClickListener(this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.slide_navigate_item, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.txt_dir_name)
        val arrow: ImageView =  itemView.findViewById(R.id.img_arrow)
    }

    /**
     * Receives the row's text and its adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: String, position: Int)
    }
}
