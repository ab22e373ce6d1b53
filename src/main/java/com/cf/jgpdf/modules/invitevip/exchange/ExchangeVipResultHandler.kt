/*
 * Takes a Boolean result as a Kotlin (Boolean) -> Unit: true reports 5, 3, 1 and hides the
 * keyboard from the activity's code field, false reports 5, 3, 2.
 */
package com.cf.jgpdf.modules.invitevip.exchange

import app.stats.VipFreeEvent
import app.common.util.KeyboardUtils

class ExchangeVipResultHandler(
    private val activity: ExchangeVipActivity
) : Function1<Boolean, kotlin.Unit> {

    override fun invoke(p1: Boolean): kotlin.Unit {
        if (p1) {
            VipFreeEvent.reportVipFree(5, 3, 1)
            KeyboardUtils.hideSoftInput(
                activity.viewBinding.editTextSearch
            )
        } else {
            VipFreeEvent.reportVipFree(5, 3, 2)
        }
        return kotlin.Unit
    }

}
