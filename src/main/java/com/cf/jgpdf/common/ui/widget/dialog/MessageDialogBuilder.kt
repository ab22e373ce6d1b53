/*
 * Builds the content of a progress dialog: a horizontal row with a spinner and, when a message is
 * given, a text beside it. onCreateContent makes the row with no message for the default build().
 * buildMessage lets a subclass fill its own dialog with a row that carries a message, passing it
 * to the base build so the title, buttons and flags apply as usual.
 */
package com.cf.jgpdf.common.ui.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the message (progress) dialog builders: the content is a spinning wheel with an
 * optional message beside it.
 */
abstract class MessageDialogBuilder<T : MessageDialogBuilder<T>>(context: Context) :
    DialogBuilder<T>(context) {

    /** Same flag as outsideCancelable, under the platform's name. */
    var canceledOnTouchOutside: Boolean
        get() = outsideCancelable
        set(value) {
            outsideCancelable = value
        }

    override fun onCreateContent(context: Context): View? = createMessageView(context, null)

    protected fun <D : AppCompatDialog> buildMessage(dialog: D, message: CharSequence?): D =
        build(dialog, createMessageView(context, message))

    protected fun createMessageView(context: Context, message: CharSequence?): View {
        // Sizes are given in dp and multiplied by density: on a density 2 screen the 36 dp spinner
        // is 72 px and the 14 dp gap before the text is 28 px.
        val density = context.resources.displayMetrics.density
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(ProgressBar(context), LinearLayout.LayoutParams((36 * density).toInt(), (36 * density).toInt()))
            // A null or empty message leaves the spinner alone in the row.
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(0xFF333333.toInt())
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { leftMargin = (14 * density).toInt() })
            }
        }
    }
}
