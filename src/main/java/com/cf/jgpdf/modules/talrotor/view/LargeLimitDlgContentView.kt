/*
 * Dialog content offering close, normal and VIP choices. Each button gets a
 * LargeLimitClickListener built from an index (0 close, 1 normal, 2 VIP) and this view. The labels
 * show size limits from the TalroTor config. The Callback is left for callers to set.
 */
package com.cf.jgpdf.modules.talrotor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.LargeLimitDlgContentViewBinding
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import unnamed.LargeLimitClickListener

class LargeLimitDlgContentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: LargeLimitDlgContentViewBinding

    interface Callback{
        fun onChoice(forVip: Boolean, upgrade: Boolean)
    }

    init {
        // Inflating against this view without attaching lets the root's XML layout params apply to
        // a FrameLayout before addView attaches it.
        binding = LargeLimitDlgContentViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.btnClose.setOnClickListener(LargeLimitClickListener(0, this))
        binding.btnNormal.setOnClickListener(LargeLimitClickListener(1, this))
        binding.btnVip.setOnClickListener(LargeLimitClickListener(2, this))

        // When the config is missing, the limits fall back to 10 and 100.
        val convertSize = MellaZoCenter.getTalroTorConf()?.convertSize ?: 10
        val convertVipSize = MellaZoCenter.getTalroTorConf()?.convertVIPSize ?: 100
        binding.tvNormalLimit.text = context.getString(R.string.convert_file_10m_tip, convertSize)
        binding.tvVipLimit.text = context.getString(R.string.convert_file_100m_tip, convertVipSize)
    }

    var callBack: Callback? = null
}
