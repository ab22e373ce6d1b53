/*
 * A FrameLayout that inflates its dialog layout through view binding, adds the binding root as its
 * child and keeps the binding public; the nested Listener carries primary, secondary and close
 * callbacks.
 */
package com.cf.jgpdf.modules.talrotor.resultpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cf.jgpdf.databinding.TalroTorHumanDlgViewBinding

class HumanVipDlgView(
  context: Context, attrs: AttributeSet?, defStyleAttr: Int
) :
  FrameLayout(context, attrs, defStyleAttr) {
  var binding: TalroTorHumanDlgViewBinding

  init {
    binding =
      TalroTorHumanDlgViewBinding.inflate(LayoutInflater.from(context), null, false)
    addView(binding.root)
  }

  interface Listener {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun close()
  }

}
