/*
 * Fills the picker's album list from a list of Folder values and builds each row in code, so no
 * layout file is involved. setData replaces the whole list and redraws every row.
 * onCreateViewHolder makes a row's views once, and onBindViewHolder fills them for a position,
 * loading the cover from the album's first image through the adapter's ThumbnailLoader. A tap on a
 * row hands that row's Folder to the FolderClickListener given at construction.
 */
package com.cf.jgpdf.modules.imagepicker.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.modules.imagepicker.listener.FolderClickListener
import app.imagepicker.loader.ThumbnailLoader
import com.cf.jgpdf.modules.imagepicker.model.Folder

/**
 * The picker's album list: cover thumbnail, name and image count per row. normalSpan is the number
 * of columns the list is laid out in.
 */
class FolderPickerAdapter(
    private val context: Context,
    private val normalSpan: Int,
    private val clickListener: FolderClickListener
) : RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder>() {

    private val folders = ArrayList<Folder>()
    private val thumbnailLoader = ThumbnailLoader()

    /**
     * The given list is copied into folders, so later changes to the caller's list only show after
     * another setData.
     */
    fun setData(data: List<Folder>) {
        folders.clear()
        folders.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        // Dimensions are dp scaled by the screen density. At density 3 the padding is 36 px at the
        // sides and 18 px at top and bottom, and the cover below is 168 px square.
        val padding = (12 * density).toInt()
        row.setPadding(padding, padding / 2, padding, padding / 2)
        // With more than one column a row takes only the width it needs; with one column it spans
        // the whole list.
        val width = if (normalSpan > 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        row.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val size = (56 * density).toInt()
        val cover = ImageView(context)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        row.addView(cover, LinearLayout.LayoutParams(size, size))
        val name = TextView(context)
        name.setTextColor(Color.BLACK)
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // Width 0 with weight 1 gives the name all the space left between cover and count, which
        // keeps the count at the row's end.
        val nameParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        nameParams.leftMargin = padding
        row.addView(name, nameParams)
        val count = TextView(context)
        count.setTextColor(Color.GRAY)
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        row.addView(count)
        return FolderViewHolder(row, cover, name, count)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        holder.name.text = folder.name
        holder.count.text = folder.images.size.toString()
        val first = folder.images.firstOrNull()
        if (first != null) {
            thumbnailLoader.loadThumbnail(first.imageId, first.path, holder.cover)
        } else {
            holder.cover.setImageDrawable(null)
        }
        // The listener is set again on every bind so that it captures the folder now shown in this
        // row.
        holder.itemView.setOnClickListener { clickListener.onFolderClick(folder) }
    }

    class FolderViewHolder(
        itemView: LinearLayout,
        val cover: ImageView,
        val name: TextView,
        val count: TextView
    ) : RecyclerView.ViewHolder(itemView)
}
