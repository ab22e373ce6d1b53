/*
 * Handles a dialog button choice. When the value 1 arrives and the current user is a VIP, it
 * builds web parameters with the advanced-feature title and the stored source, then opens
 * JsSupportWebActivity. Any other value, or a non-VIP user, does nothing.
 */
package com.cf.jgpdf.modules.appcorewraper

import android.content.Context
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.User
import app.web.model.Constants
import app.common.util.CommonUtils

class ExcelVipDialogAction (
                                      private val context: Context ,
                                      private val source : Byte
                                    ): (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 1){
            if (User.getInstance().isVip){
                val webParams = CommonUtils.buildWebParams {
                    it.url = Constants.CONFIG_VALUE
                    it.title = context.resources.getString(R.string.advance_feature_text)
                    it.source = source.toInt()
                }
                JsSupportWebActivity.start(context, webParams)
            }
        }
    }
}
