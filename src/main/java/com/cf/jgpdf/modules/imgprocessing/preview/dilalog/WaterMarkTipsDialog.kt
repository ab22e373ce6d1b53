/*
 * Shows the watermark tips dialog, which cannot be cancelled by a back press or an outside tap, so
 * the user can leave it only through its button. Clicking the button stores false under the
 * first-time watermark key in the new_cut_shape store and commits it before dismissing, so code
 * that reads that flag can skip the tips on later visits.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.dilalog

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.jgpdf.databinding.ImgDialogWaterMarkBinding

class WaterMarkTipsDialog : AwesomeBaseDialog {

    var binding: ImgDialogWaterMarkBinding

    constructor(context: Context) : super(context, R.style.AwesomeUI_Dialog) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = ImgDialogWaterMarkBinding.inflate(LayoutInflater.from(context))
        binding.waterMarkDialogBtn.text = context.getString(R.string.water_mark_dialog_bound)
        setContentView(binding.root)
        binding.waterMarkDialogBtn.setOnClickListener {
            // Remember that the watermark tips have already been shown
            val localKV = KeyValueStore("new_cut_shape")
            localKV.storage.putBoolean(localKV.buildKey("first_time_in_watermark"), false)
            localKV.commit()
            dismiss()
        }
    }

}
