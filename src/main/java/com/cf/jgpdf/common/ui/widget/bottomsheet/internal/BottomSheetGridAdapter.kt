/*
 * Shows ActionItem entries as grid cells, each with an icon and a title, and reports taps to an
 * optional listener. Callers fill the public items list directly. The adapter never calls notify
 * methods itself, so anyone who changes items has to notify RecyclerView.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lib.main.common.ui.widget.sheet.listener.OnItemSelectedListener
import app.lib.main.common.ui.widget.sheet.model.ActionItem
import com.cf.jgpdf.R

class BottomSheetGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     var listener : OnItemSelectedListener? = null
    val items : MutableList<ActionItem> = mutableListOf()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.awesome_bs_item_grid_image)
        val title: TextView = itemView.findViewById(R.id.awesome_bs_item_grid_text)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.awesomeui_bottomsheet_griditem,parent, false)
        val vh = VH(layout)
        // Looks up the item by the holder's adapter position at the moment of the click, so the
        // one listener set here still finds the right item after the holder is recycled and
        // rebound.
        vh.itemView.setOnClickListener {
            listener?.onItemSelected(it, items[vh.adapterPosition])
        }
        return vh
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val item = items.get(position)
        vh.title.text = item.title
        // Clears the image when the item has no icon, so a recycled cell does not keep showing the
        // previous item's icon.
        item.iconRes?.let { vh.icon.setImageResource(it) } ?: vh.icon.setImageDrawable(null)
    }

}
