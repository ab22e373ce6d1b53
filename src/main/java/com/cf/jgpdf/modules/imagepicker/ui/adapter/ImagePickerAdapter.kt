/*
 * Shows the current album's images as a grid of square cells, with an optional leading camera
 * cell. setImages swaps in an album's images and setSelected the current selection; both redraw
 * the whole grid. Binding maps a list position to an image, loads its thumbnail and marks it with
 * its 1-based place in the selection. Taps reach the Listener either as a camera click or as an
 * image click. Cell heights are worked out from SPAN, so the hosting grid uses the same column
 * count.
 */
package com.cf.jgpdf.modules.imagepicker.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.loader.ThumbnailLoader
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.imagepicker.model.Image

/**
 * The picker's image grid. With showCamera the first cell opens the camera; a selected image shows
 * its place in the selection.
 */
class ImagePickerAdapter(
    private val context: Context,
    private val showCamera: Boolean,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onCameraClick()

        fun onImageClick(image: Image)
    }

    private val images = ArrayList<Image>()
    private var selected: List<Image> = emptyList()
    private val thumbnailLoader = ThumbnailLoader()

    fun setImages(data: List<Image>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The list is copied, so the caller may keep changing its own list without changing what the
     * grid shows.
     */
    fun setSelected(data: List<Image>) {
        selected = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * The camera cell adds one item: 3 images with the camera shown give 4 items.
     */
    override fun getItemCount(): Int = images.size + if (showCamera) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (showCamera && position == 0) TYPE_CAMERA else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The height is the parent width split into SPAN columns, so a 1080 px wide grid gives 270
        // px tall cells that match their width. Before the parent is measured its width is 0, and
        // the cell falls back to MATCH_PARENT.
        val spanWidth = parent.width.takeIf { it > 0 }?.let { it / SPAN } ?: ViewGroup.LayoutParams.MATCH_PARENT
        val cell = FrameLayout(context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spanWidth)
        if (viewType == TYPE_CAMERA) {
            cell.setBackgroundColor(Color.DKGRAY)
            val text = TextView(context)
            text.setText(R.string.imagepicker_take_photo)
            text.setTextColor(Color.WHITE)
            text.gravity = Gravity.CENTER
            cell.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            return CameraHolder(cell)
        }
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        cell.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val mark = TextView(context)
        val size = (24 * context.resources.displayMetrics.density).toInt()
        mark.gravity = Gravity.CENTER
        mark.setTextColor(Color.WHITE)
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val markParams = FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END)
        cell.addView(mark, markParams)
        return ImageHolder(cell, image, mark)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraHolder) {
            holder.itemView.setOnClickListener { listener.onCameraClick() }
            return
        }
        val imageHolder = holder as ImageHolder
        // When the camera cell is shown it takes position 0, so images start one place later:
        // position 2 shows images[1].
        val image = images[if (showCamera) position - 1 else position]
        thumbnailLoader.loadThumbnail(image.imageId, image.path, imageHolder.image)
        // indexOf gives the place in selection order, so the first picked image shows 1, the
        // second 2, and so on; -1 means not picked.
        val index = selected.indexOf(image)
        if (index >= 0) {
            imageHolder.mark.text = (index + 1).toString()
            imageHolder.mark.setBackgroundColor(context.resources.getColor(R.color.common_blue))
            // A picked image is dimmed to 70% behind a blue mark.
            imageHolder.image.alpha = 0.7f
        } else {
            imageHolder.mark.text = ""
            // An unpicked image gets an empty, translucent dark mark and full opacity. Both
            // branches set all three values because holders are reused between positions.
            imageHolder.mark.setBackgroundColor(0x66000000)
            imageHolder.image.alpha = 1f
        }
        holder.itemView.setOnClickListener { listener.onImageClick(image) }
    }

    class CameraHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ImageHolder(itemView: View, val image: ImageView, val mark: TextView) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        const val SPAN = 4
        private const val TYPE_CAMERA = 0
        private const val TYPE_IMAGE = 1
    }
}
