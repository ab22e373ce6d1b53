/*
 * Shows a dialog that reports a successful invite, is 300dp wide and cannot be cancelled. The
 * inviteCount given at construction is bound to the layout's vipDays variable, and both the close
 * image and the receive button dismiss the dialog through the companion close helper.
 */
package com.cf.jgpdf.modules.syrelio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.SyreLioDialogInvitedSuccessfulBinding

/**
 * @description 邀请成功的dialog
 */
class SyreLioInvitedSuccessfulDialog(context: Context, private val inviteCount: Int) :
    AppCompatDialog(context, R.style.Dialog_TransparentAndNoTitle) {

    private lateinit var binding: SyreLioDialogInvitedSuccessfulBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context)
            , R.layout.free_vip_dialog_invited_successful, null, false
        )

        // Back presses and outside taps are ignored, so the two buttons below are the only ways to
        // leave the dialog.
        setCancelable(false)
        binding.closeImage.setOnClickListener {
            close(this, it)
        }
        binding.receiveButton.setOnClickListener {
            close(this, it)
        }

        // Only the count is bound here; the layout's binding expressions decide how vipDays is
        // shown.
        binding.vipDays = inviteCount

        setContentView(
            binding.root,
            ViewGroup.LayoutParams(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    companion object {
        /**
         * Takes the dialog explicitly so both click handlers share one dismiss path. The view is
         * accepted only to match the call sites and is never read.
         */
        private fun close(t: SyreLioInvitedSuccessfulDialog, @Suppress("UNUSED_PARAMETER")it: View?) {
            t.dismiss()
        }
    }
}
