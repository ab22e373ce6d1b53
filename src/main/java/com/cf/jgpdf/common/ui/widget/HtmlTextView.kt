package com.cf.jgpdf.common.ui.widget

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView for rule and notice texts written in HTML: the text given in the layout, and any
 * text set through [setHtml], is shown with its markup applied and its links clickable.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
        val layoutText = text
        if (!layoutText.isNullOrEmpty()) {
            setHtml(layoutText.toString())
        }
    }

    fun setHtml(html: String?) {
        text = if (html.isNullOrEmpty()) "" else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }
}
