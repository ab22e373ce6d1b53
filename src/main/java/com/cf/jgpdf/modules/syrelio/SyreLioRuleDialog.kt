/*
 * Shows a fixed-width, non-cancelable dialog that displays the given text in a scrollable view
 * with a close image. The binding is inflated and filled in onCreate before it is set as the
 * content view.
 */
package com.cf.jgpdf.modules.syrelio

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.base.common.ui.helper.DialogCloseListener
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.SyreLioDialogRuleBinding

class SyreLioRuleDialog(context: Context, private val content: String) :
    AppCompatDialog(context, R.style.Dialog_TransparentAndNoTitle) {
    private lateinit var binding: SyreLioDialogRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.free_vip_dialog_rule, null, false
        )
        // Lets text longer than the view scroll inside the TextView.
        binding.syreLioRuleTvContent.movementMethod = ScrollingMovementMethod.getInstance()

        binding.syreLioRuleTvContent.text = content

        // Back presses and touches outside do not dismiss it; the close image's listener is the
        // dismissal path wired here.
        setCancelable(false)

        binding.closeImage.setOnClickListener(DialogCloseListener(this))

        // Width is fixed at 300 converted by DensityUtil.dpToPx, and height wraps the content.
        setContentView(binding.root, ViewGroup.LayoutParams(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
