/*
 * Wraps a TbsReaderView and an ImageView in a FrameLayout and serves as the reader's callback,
 * turning one reader action into a close request for the listener.
 */
package com.cf.jgpdf.tbs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.Logger
import com.tencent.smtt.sdk.TbsReaderView

class OfficeReadView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), TbsReaderView.ReaderCallback {
    var listener: ReaderListener? = null
    /**
     * Built with this view as its callback, so reader events arrive in onCallBackAction.
     */
    var reader = TbsReaderView(context, this)
    val imageView = ImageView(context).apply {
        adjustViewBounds = true
    }

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {
        Logger.debug("TbsReaderView", "p0 $p0 p1 $p1 p2 $p2")
        // A null action code is only logged.
        if (p0 != null)
            when (p0) {
                // Reader action 5049 is forwarded to the listener
                5049 -> {
                    listener?.onCloseRequested()
                }
            }
    }

    interface ReaderListener {
        fun onCloseRequested()
    }

}
