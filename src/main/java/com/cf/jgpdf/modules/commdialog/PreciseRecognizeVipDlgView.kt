/*
 * A frame layout that hosts an inflated binding view as its only child, plus a Listener interface
 * for reporting a result with two flags or closing.
 */
package com.cf.jgpdf.modules.commdialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cf.jgpdf.databinding.VipDlgPreciseRecognizeViewBinding

class PreciseRecognizeVipDlgView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with no parent, so the XML root's layout attributes are dropped and addView
     * supplies default frame params.
     */
    var binding: VipDlgPreciseRecognizeViewBinding =
        VipDlgPreciseRecognizeViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        addView(binding.root)
    }

    interface Listener {
        fun onResult(vip: Boolean, upVip: Boolean)
        fun close()
    }
}
