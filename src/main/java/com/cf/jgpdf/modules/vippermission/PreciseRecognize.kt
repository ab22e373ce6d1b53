package com.cf.jgpdf.modules.vippermission

import android.app.Activity
import app.vip.dialog.VipDialogHolder
import app.vip.dialog.VipPermissionHelper

/**
 * Asks how a recognition runs: fetches the remaining uses of precise recognition
 * ("ocr_advanced") and shows the precise-recognition sheet for them.
 */
class PreciseRecognize {

    /**
     * checkResult gets true for precise and false for quick recognition. When the fetch fails no
     * sheet is shown and checkResult is not called.
     */
    fun showVipPermissionDlg(activity: Activity, checkResult: (Boolean) -> Unit) {
        VipPermissionHelper.fetchPermissionState(
            "ocr_advanced",
            null,
            PreciseRecognizeVipPermissionCallback(VipDialogHolder(), activity, checkResult)
        )
    }
}
