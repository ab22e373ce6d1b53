/*
 * Function object that checks watermark input: null, empty or whitespace-only text shows a tip
 * toast, and any other text reaches the callback untrimmed.
 */
package com.cf.jgpdf.modules.puzzle.util

import android.content.Context
import app.util.ToastUtil
import com.cf.jgpdf.R

class WaterMarkInputCallback(
    private val context: Context,
    private val callback: (text: String) -> Unit
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (text.isNullOrEmpty() || text.trim().isEmpty()) {
            ToastUtil.show(context.getString(R.string.img_input_water_mark_tip))
        } else {
            callback.invoke(text)
        }
    }

}
