/*
 * Every drawable state change, such as a press or an enable toggle, reapplies AlphaViewHelper's
 * shared opacity rule to this view.
 */
package com.cf.jgpdf.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that dims while it is pressed or disabled.
 */
open class AlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Pressed and enabled flags are already updated when this hook runs.
        AlphaViewHelper.update(this)
    }
}
