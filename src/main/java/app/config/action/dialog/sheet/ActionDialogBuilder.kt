/*
 * Builds an action sheet from fields and items set on the builder beforehand. build() reads title,
 * cancelText, cancelable and spanCount once, so later changes only affect sheets built afterwards.
 * The grid's adapter and click handler instead read the builder's items list and listener field
 * live, each time a row is bound or clicked. Each sheet gets its own view tree; the builder can
 * make any number of them.
 */
package app.config.action.dialog.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.lib.main.common.ui.widget.sheet.model.ActionItem
import com.cf.jgpdf.common.ui.widget.bottomsheet.ActionGridLayoutManager
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.jgpdf.common.ui.widget.bottomsheet.internal.BottomSheetGridItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Builder of a bottom sheet that offers a grid of actions (an icon over a label each) above a
 * cancel row. A click on an entry goes to [listener], which decides whether the sheet closes; the
 * cancel row closes it.
 */
open class ActionDialogBuilder(@JvmField val context: Context) {

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var titleVisible: Boolean = true

    /**
     * Null leaves out both the cancel row and the grey divider above it.
     */
    @JvmField
    var cancelText: CharSequence? = context.getString(android.R.string.cancel)

    /** Whether the back key and a touch outside close the sheet. */
    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var listener: ActionItemListener? = null

    /**
     * Values below 1 are raised to 1 when the layout manager is made.
     */
    @JvmField
    var spanCount: Int = 4

    private val items = mutableListOf<ActionItem>()

    /**
     * Entries appear in the order they are added; a resId of 0 shows no icon.
     */
    fun addItem(label: String, tag: String, @DrawableRes resId: Int): ActionDialogBuilder {
        // A resId of 0 is stored as null. A null icon binds as INVISIBLE rather than GONE, so the
        // cell keeps its 44dp icon space and labels stay aligned across the row.
        items.add(ActionItem(label, if (resId != 0) resId else null, tag))
        return this
    }

    /**
     * Builds a new sheet each time; it is not shown yet.
     */
    open fun build(): BottomSheetDialog {
        val dialog = AwesomeBSDialog(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                val radius = dp(12).toFloat()
                // The radii come in pairs, clockwise from the top-left corner: top-left,
                // top-right, bottom-right, bottom-left. Only the two top corners are rounded,
                // since the sheet sits on the bottom edge.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                setColor(Color.WHITE)
            }
        }
        // This copies the mutable field into a local, so the null and empty check and the
        // assignment below see the same value.
        val shownTitle = title
        if (titleVisible && !shownTitle.isNullOrEmpty()) {
            root.addView(TextView(context).apply {
                text = shownTitle
                gravity = Gravity.CENTER
                setTextColor(0xFF222222.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                typeface = Typeface.DEFAULT_BOLD
                setPadding(dp(16), dp(16), dp(16), dp(4))
            }, matchWrap())
        }
        val grid = RecyclerView(context).apply {
            layoutManager = ActionGridLayoutManager(context, context, spanCount.coerceAtLeast(1))
            addItemDecoration(BottomSheetGridItemDecoration(dp(12)))
            adapter = ItemAdapter(dialog)
            overScrollMode = View.OVER_SCROLL_NEVER
            setPadding(dp(8), dp(16), dp(8), dp(4))
        }
        root.addView(grid, matchWrap())
        cancelText?.let { text ->
            root.addView(View(context).apply { setBackgroundColor(0xFFF2F3F5.toInt()) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6)))
            root.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextColor(0xFF333333.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setOnClickListener { dialog.dismiss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)))
        }
        dialog.setContentView(root)
        // The material bottom sheet container paints its own background behind the content. Making
        // it transparent lets the rounded white background of root show.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        // One flag drives both the back key and an outside touch.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    private inner class ItemAdapter(private val dialog: BottomSheetDialog) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        inner class Holder(itemView: View, val icon: ImageView, val label: TextView) :
            RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val icon = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            val label = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(0xFF666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(icon, LinearLayout.LayoutParams(dp(44), dp(44)))
                addView(label, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(6) })
                // Given here, so the grid never falls back to its manager's default params.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val holder = Holder(cell, icon, label)
            cell.setOnClickListener { view ->
                val position = holder.adapterPosition
                // NO_POSITION shows up while the row is being removed or rebound. Such a click is
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    // The listener is read from the builder on every click, so a listener set
                    // after build still receives clicks. With none set, the click does nothing and
                    // the sheet stays open.
                    listener?.onItemClick(dialog, view, position, items[position].tag)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.label.text = item.title
            val iconRes = item.iconRes
            if (iconRes != null) {
                holder.icon.setImageResource(iconRes)
                holder.icon.visibility = View.VISIBLE
            } else {
                // Holders are recycled, so the drawable left from a previous item with an icon has
                // to be cleared.
                holder.icon.setImageDrawable(null)
                holder.icon.visibility = View.INVISIBLE
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private fun matchWrap() = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * The result is rounded to the nearest pixel. At density 2.625, dp(12) is 12 × 2.625 + 0.5 =
     * 32.0, giving 32px; at density 1.5, dp(6) is 9.5, giving 9px.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
