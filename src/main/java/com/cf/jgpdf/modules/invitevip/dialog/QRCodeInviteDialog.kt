package com.cf.jgpdf.modules.invitevip.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.common.ui.helper.DialogCloseListener
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog

/**
 * Shows the user's invite QR code large, for a friend to scan from this screen.
 */
class QRCodeInviteDialog(context: Context, qrCodeBitmap: Bitmap) :
    AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {

    companion object {
        private const val QR_SIZE_DP = 240f
    }

    init {
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            setText(R.string.invite_share_title)
            setTextColor(0xFF333333.toInt())
            textSize = 17f
            gravity = Gravity.CENTER
        })
        root.addView(ImageView(context).apply {
            setImageBitmap(qrCodeBitmap)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }, LinearLayout.LayoutParams(DensityUtil.dpToPx(QR_SIZE_DP), DensityUtil.dpToPx(QR_SIZE_DP)).apply {
            topMargin = pad
        })
        root.addView(TextView(context).apply {
            setText(R.string.common_confirm)
            setTextColor(context.resources.getColor(R.color.common_blue))
            textSize = 15f
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, 0)
            setOnClickListener(DialogCloseListener(this@QRCodeInviteDialog))
        })
        setContentView(root, ViewGroup.LayoutParams(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
