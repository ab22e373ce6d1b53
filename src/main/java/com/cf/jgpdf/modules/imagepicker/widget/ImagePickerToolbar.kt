/*
 * Builds the picker's top bar in code as a horizontal row of back icon, album title and done text,
 * and offers setters for their text, state and click listeners. ImagePickerActivity wires all
 * three. The bar keeps no state beyond its three child views.
 */
package com.cf.jgpdf.modules.imagepicker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cf.jgpdf.R

/**
 * The picker's top bar: back, the current album (tap to change it) and the done button with the
 * selected count.
 */
class ImagePickerToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)
    private val doneView = TextView(context)

    init {
        id = R.id.toolbar
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        val density = resources.displayMetrics.density
        val padding = (12 * density).toInt()
        // Sizes are dp scaled by density. The back icon is a 44 dp square with 12 dp padding on
        // each side, which leaves 20 dp for the drawing.
        val iconSize = (44 * density).toInt()

        backView.setImageResource(R.drawable.common_icon_back)
        backView.setPadding(padding, padding, padding, padding)
        addView(backView, LayoutParams(iconSize, iconSize))

        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.gravity = Gravity.CENTER
        // Width 0 with weight 1 gives the title all the space between back and done, and its
        // centre gravity centres the text within that space.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        doneView.setTextColor(resources.getColor(R.color.common_blue))
        doneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        doneView.setPadding(padding, padding, padding, padding)
        addView(doneView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence) {
        // The arrow is added to every title, so callers pass the bare album name.
        titleView.text = "$title ▾"
    }

    fun setDoneText(text: CharSequence, enabled: Boolean) {
        doneView.text = text
        doneView.isEnabled = enabled
        // A disabled done button is also dimmed to 40%, so its state can be seen.
        doneView.alpha = if (enabled) 1f else 0.4f
    }

    fun setDoneVisible(visible: Boolean) {
        // GONE rather than INVISIBLE lets the title take the freed width.
        doneView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: OnClickListener) = backView.setOnClickListener(listener)

    fun setOnTitleClickListener(listener: OnClickListener) = titleView.setOnClickListener(listener)

    fun setOnDoneClickListener(listener: OnClickListener) = doneView.setOnClickListener(listener)
}
