package com.cf.jgpdf.modules.pdf.help

import android.content.Context
import app.web.model.Constants
import app.web.model.ModuleState
import com.cf.jgpdf.R

/**
 * Fills the web page parameters of the VIP purchase page, as VipPage.jump2VipPage does; source
 * is the page that sends the user there, passed on as the page's source.
 */
class CheckUserVipJumpPageHelpJumpVip(
    private val context: Context,
    private val source: Int
) : (ModuleState) -> Unit {

    override fun invoke(state: ModuleState) {
        state.url = Constants.CONFIG_VALUE
        state.title = context.resources.getString(R.string.advance_feature_text)
        state.source = source
    }
}
