/*
 * Themed dialog that has no title bar and by default can be cancelled by back or by an outside
 * touch. Two nested builders create it: ContentViewBuilder passes an optional custom view to the
 * inherited build overload, and MessageBuilder starts out non-cancelable and passes its message to
 * the inherited buildMessage.
 */
package com.cf.jgpdf.common.ui.widget.dialog

import android.content.Context
import android.view.View
import android.view.Window
import com.cf.jgpdf.R

class AwesomeDialog (context: Context) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog){

    init {
        // The title feature has to be requested before any content view is set, so it runs first
        // in init.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
         setCancelable(true)
         setCanceledOnTouchOutside(true)
    }
    
    class ContentViewBuilder (context: Context) : DialogBuilder<ContentViewBuilder>(context){
        var contentView: View? = null
        val builderContext: Context = context

        fun withContentView(contentView: View): ContentViewBuilder {
            this.contentView = contentView
            return this
        }

        /**
         * contentView is still null if withContentView was never called, and it is passed on
         * unchanged.
         */
        override fun build(): AwesomeDialog = build(AwesomeDialog(builderContext), contentView)
    }

    class MessageBuilder(context: Context) : MessageDialogBuilder<MessageBuilder>(context) {

        var message: CharSequence? = null

        init {
            // These defaults are the opposite of the dialog's own init, and a caller can change
            // them after construction.
            cancelable = false
            canceledOnTouchOutside = false
        }

        fun withMessage(message: CharSequence): MessageBuilder {
            this.message = message
            return this
        }

        override fun build(): AwesomeDialog = buildMessage(AwesomeDialog(context), message)
    }
}
