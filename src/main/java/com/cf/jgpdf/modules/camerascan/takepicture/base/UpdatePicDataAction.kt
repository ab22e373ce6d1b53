/*
 * Ends one shot: clears owner.takingPic, closes the progress dialog and runs owner.takePicFlow for
 * the next step.
 */
package com.cf.jgpdf.modules.camerascan.takepicture.base

import app.util.Logger
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog

class UpdatePicDataAction(
    private val owner: BaseTakePic,
    private val dlg: AwesomeDialog
) : () -> Unit {
    override fun invoke() {
        owner.takingPic = false
        dlg.dismiss()
        Logger.log("BaseTakePic", "隐藏进度框，开始下一次拍照流程")
        owner.takePicFlow()
    }
}
