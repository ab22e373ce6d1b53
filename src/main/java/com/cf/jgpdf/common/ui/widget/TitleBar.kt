/*
 * Builds a page title bar entirely in code, with no layout file: init creates a back icon, a
 * centred title and a right-hand row of two icons and a text, hiding all but the title, and wraps
 * them in TitleBarViews. Each setter fills one part and makes it visible. setMoreItems builds a
 * RecyclerView inside a PopupWindow and wires the dots icon to drop it down. MoreAdapter rows
 * close that popup through the bar's popupWindow field before reporting a click; sizes go through
 * dp, and the arrow and dots are canvas-drawn GlyphDrawables.
 */
package com.cf.jgpdf.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The title bar of the app's pages: a back icon on the left, the title in the middle and, on the
 * right, an optional "more" icon or text, or a "more" menu that drops down from the icon. Each
 * part stays hidden until it is set.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One entry of the "more" menu.
     */
    data class MoreItem(@DrawableRes val iconRes: Int, val title: String)

    /**
     * Receives the zero-based position of the clicked row in the list given to setMoreItems.
     */
    fun interface OnMoreItemClickListener {
        fun onItemClick(index: Int)
    }

    /**
     * The views of the bar, built in code.
     */
    class TitleBarViews(
        private val rootView: TitleBar,
        val commonTitleBarImgBack: ImageView,
        val commonTitleBarTxtTitle: TextView,
        val commonTitleBarImgMore: ImageView,
        val commonTitleBarImgMore2: ImageView,
        val commonTitleBarTxtMore: TextView
    ) : ViewBinding {
        /**
         * The bar itself is the root, since its views are added to it directly rather than
         * inflated.
         */
        override fun getRoot(): View = rootView
    }

    /**
     * Assigned once at the end of init; every setter reaches the child views through it.
     */
    val viewBinding: TitleBarViews

    /**
     * The drop-down shown by the "more" menu; an item click closes it.
     */
    var popupWindow: PopupWindow? = null

    var title: CharSequence?
        get() = viewBinding.commonTitleBarTxtTitle.text
        /**
         * Renamed on the JVM because the default setter name would clash with the
         * setTitle(CharSequence?) function below, which has the same signature.
         */
        @JvmName("setTitleText")
        set(value) {
            viewBinding.commonTitleBarTxtTitle.text = value
        }

    init {
        // Keeps the bar at least as tall as its 48dp icon slots.
        minimumHeight = dp(48)
        val back = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
        }
        addView(back, LayoutParams(dp(48), dp(48), Gravity.START or Gravity.CENTER_VERTICAL))

        val titleText = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFF222222.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(titleText, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ).apply {
            // Equal margins keep the text centred on the bar with room for the icons at each edge;
            // longer titles end in an ellipsis.
            leftMargin = dp(96)
            rightMargin = dp(96)
        })

        val right = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val more2 = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            // Only the menu icon gets its glyph here; the other icon and the text get their
            // content from the setters.
            setImageDrawable(GlyphDrawable(GlyphDrawable.DOTS, dp(2).toFloat()))
            visibility = View.GONE
        }
        val more = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
        }
        val moreText = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFF333333.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(dp(12), 0, dp(16), 0)
            visibility = View.GONE
        }
        // Order fixes the left-to-right layout: menu dots, then the resource icon, then the text.
        right.addView(more2, LinearLayout.LayoutParams(dp(44), dp(48)))
        right.addView(more, LinearLayout.LayoutParams(dp(44), dp(48)))
        right.addView(moreText, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)
        ))
        addView(right, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        ))

        // more goes into commonTitleBarImgMore and more2, the dots, into commonTitleBarImgMore2;
        // setMoreIcon and setMoreItems rely on this pairing.
        viewBinding = TitleBarViews(this, back, titleText, more, more2, moreText)
    }

    fun setTitle(@StringRes resId: Int) {
        viewBinding.commonTitleBarTxtTitle.setText(resId)
    }

    fun setTitle(title: CharSequence?) {
        viewBinding.commonTitleBarTxtTitle.text = title
    }

    /**
     * Shows the back icon (a drawn arrow) with the given click listener.
     */
    fun setBackIcon(listener: View.OnClickListener) {
        viewBinding.commonTitleBarImgBack.apply {
            // Each call installs a fresh arrow drawable and replaces any earlier listener.
            setImageDrawable(GlyphDrawable(GlyphDrawable.BACK, dp(2).toFloat()))
            setOnClickListener(listener)
            visibility = View.VISIBLE
        }
    }

    fun setBackIcon(listener: View.OnClickListener, @DrawableRes resId: Int) {
        viewBinding.commonTitleBarImgBack.apply {
            setImageResource(resId)
            setOnClickListener(listener)
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the resource icon to the right of the menu dots; it and the text may be visible
     * together.
     */
    fun setMoreIcon(listener: View.OnClickListener, @DrawableRes resId: Int) {
        viewBinding.commonTitleBarImgMore.apply {
            setImageResource(resId)
            setOnClickListener(listener)
            visibility = View.VISIBLE
        }
    }

    fun setMoreText(listener: View.OnClickListener, @StringRes textRes: Int) {
        setMoreText(listener, context.getString(textRes))
    }

    fun setMoreText(listener: View.OnClickListener, text: CharSequence) {
        viewBinding.commonTitleBarTxtMore.apply {
            this.text = text
            setOnClickListener(listener)
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the menu icon; a click drops down the given items, and a click on an item closes the
     * menu and reports the item's index.
     */
    fun setMoreItems(items: List<MoreItem>, listener: OnMoreItemClickListener) {
        // Each call builds a new list and popup, and the new popup replaces popupWindow.
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MoreAdapter(context, items, listener)
            setPadding(0, dp(4), 0, dp(4))
            // The rounded white card is drawn by the list, because the popup's own background is
            // made transparent below.
            background = GradientDrawable().apply {
                cornerRadius = dp(6).toFloat()
                setColor(Color.WHITE)
                setStroke(1, 0xFFE5E5E5.toInt())
            }
        }
        // 160dp wide and as tall as its rows; passing true makes it focusable, so the back key or
        // an outside touch closes it.
        val popup = PopupWindow(list, dp(160), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow = popup
        viewBinding.commonTitleBarImgMore2.apply {
            visibility = View.VISIBLE
            // popupWindow is read at click time, so the latest setMoreItems decides which menu
            // drops down under the dots icon.
            setOnClickListener { popupWindow?.showAsDropDown(it) }
        }
    }

    /**
     * Rows of the "more" menu. A click closes the bar's popupWindow, then reports the position.
     */
    inner class MoreAdapter(
        private val context: Context,
        private val items: List<MoreItem>,
        private val listener: OnMoreItemClickListener
    ) : RecyclerView.Adapter<MoreAdapter.ItemHolder>() {

        inner class ItemHolder(
            itemView: View,
            val icon: ImageView,
            val text: TextView
        ) : RecyclerView.ViewHolder(itemView)

        /**
         * Each row is a 20dp icon followed by single-line text, with 16dp side and 10dp vertical
         * padding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val icon = ImageView(context)
            val text = TextView(context).apply {
                setTextColor(0xFF333333.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setSingleLine()
            }
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(16), dp(10), dp(16), dp(10))
                addView(icon, LinearLayout.LayoutParams(dp(20), dp(20)))
                addView(text, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { leftMargin = dp(10) })
                // Matching the parent width makes the whole row, not just its content, respond to
                // clicks across the popup.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val holder = ItemHolder(row, icon, text)
            /**
             * Attached once per holder; the position is looked up at click time, so recycled rows
             * report the item they now show.
             */
            row.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Closes the menu before reporting, so it is already gone when the listener
                    // runs.
                    popupWindow?.dismiss()
                    listener.onItemClick(position)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.icon.setImageResource(item.iconRes)
            holder.text.text = item.title
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(48) is 132.5, truncated to
     * 132, and dp(2) is 6.0, so 6.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The bar's own icons, drawn so that they need no image resources: a back arrow and three
     * dots.
     */
    private class GlyphDrawable(private val kind: Int, strokeWidth: Float) : Drawable() {

        // One paint both strokes the arrow and fills the dots; draw switches its style for each.
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF222222.toInt()
            this.strokeWidth = strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        // The glyph's square side is eleven stroke widths: a 6-pixel stroke gives 66 pixels.
        private val size = (strokeWidth * 11).toInt()

        override fun draw(canvas: Canvas) {
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            val half = size / 2f
            // A left-pointing chevron as tall as size and half as wide: with size 66 the tip is at
            // (cx - 16.5, cy) and the ends at (cx + 16.5, cy ± 33).
            if (kind == BACK) {
                paint.style = Paint.Style.STROKE
                val path = Path().apply {
                    moveTo(cx + half / 2, cy - half)
                    lineTo(cx - half / 2, cy)
                    lineTo(cx + half / 2, cy + half)
                }
                canvas.drawPath(path, paint)
            } else {
                // Any kind but BACK draws three vertically stacked dots of stroke-width radius,
                // 0.35 of size apart: 23.1 pixels for size 66.
                paint.style = Paint.Style.FILL
                val radius = paint.strokeWidth
                for (i in -1..1) {
                    canvas.drawCircle(cx, cy + i * half * 0.7f, radius, paint)
                }
            }
        }

        // Lets the CENTER-scaled ImageView draw the glyph at this size, centred in its slot.
        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        // Alpha and colour filter set on the drawable, as ImageView's setImageAlpha and
        // setColorFilter do, go straight to the paint.
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        // Translucent because only the glyph's strokes are painted and the rest of the bounds
        // stays see-through.
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        companion object {
            const val BACK = 0
            const val DOTS = 1
        }
    }
}
