/*
 * Refreshes the activity's VIP state when the VIP dialog returns a non-zero result.
 */
package com.cf.jgpdf.modules.pdf

class ShareVipDlgResultCallback(private val activity: PdfEditActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it != 0) {
            activity.updateVipState()
        }
    }
}
