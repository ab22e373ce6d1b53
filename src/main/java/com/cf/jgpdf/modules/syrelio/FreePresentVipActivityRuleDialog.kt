/*
 * Shows a rule text passed in by the caller inside a dialog that is 300dp wide and cannot be
 * cancelled. onCreate inflates the layout through data binding, puts the text into a scrollable
 * TextView, hooks up the close image and only then sets the bound root as content.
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
import com.cf.jgpdf.databinding.SyreLioPresentDialogRuleBinding

/**
 * @description 免费赠送活动的规则说明对话框
 */
class FreePresentVipActivityRuleDialog(context: Context, private val content: String) :
    AppCompatDialog(context, R.style.Dialog_TransparentAndNoTitle) {

    private lateinit var binding: SyreLioPresentDialogRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context)
            , R.layout.free_vip_present_dialog_rule, null, false
        )

        // TextView设置滑动
        binding.syreLioRuleTvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // ScrollingMovementMethod lets a long rule text scroll inside the TextView, because the
        // dialog's height only wraps content.
        binding.syreLioRuleTvContent.text = content

        // Back presses and outside taps are ignored, so the listener on the close image is the
        // only way out shown here.
        setCancelable(false)
        binding.closeImage.setOnClickListener(DialogCloseListener(this))

        // The width is 300dp converted to pixels by DensityUtil, for example 900px on a 3x screen,
        // and the height follows the content.
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

}
