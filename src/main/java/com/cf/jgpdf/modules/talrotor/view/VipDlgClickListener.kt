/*
 * Handles a click by opening JsSupportWebActivity with Constants.CONFIG_VALUE as the URL, the
 * advance-feature string as the title and the dialog's type as the source, then reports
 * onVip(true) to the dialog's callback. The clicked view itself is ignored.
 */
package com.cf.jgpdf.modules.talrotor.view

import android.view.View
import app.common.util.CommonUtils
import app.web.model.Constants
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.web.JsSupportWebActivity

class VipDlgClickListener(val dialogView: VipDlgContentView, val info: VipDlgContentView.DialogInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = dialogView.context
        JsSupportWebActivity.start(
            context, CommonUtils.buildWebParams {
                it.url = Constants.CONFIG_VALUE
                it.title = context.resources.getString(R.string.advance_feature_text)
                it.source = info.type
            }
        )
        // If no callback is set, this call is skipped; the page is still opened.
        dialogView.callBack?.onVip(true)
    }
}
