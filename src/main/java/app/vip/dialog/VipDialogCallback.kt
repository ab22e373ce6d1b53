/*
 * Handles the buttons of the precise-recognition VIP dialog shown in a bottom sheet. dialogRef is
 * read when a button fires rather than at construction, so the dialog can be assigned after this
 * listener is built. Every path dismisses the dialog if it is set.
 */
package app.vip.dialog

import android.app.Activity
import android.app.Dialog
import app.stats.SceneActionEvent
import com.cf.jgpdf.modules.commdialog.PreciseRecognizeVipDlgView
import com.cf.jgpdf.modules.tabmine.VipPage
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class VipDialogCallback(
    private val host: VipDialogHolder,
    private val activity: Activity,
    private val dialogRef: Ref.ObjectRef<BottomSheetDialog?>,
    private val onResult: (Boolean) -> Unit
) : PreciseRecognizeVipDlgView.Listener {

    override fun onResult(checkedVip: Boolean, needCheckedVip: Boolean) {
        val dialog: Dialog? = dialogRef.element
        // When a VIP check is needed, onResult is not called; instead the user is sent to the VIP
        // page with a source code that depends on checkedVip.
        if (needCheckedVip) {
            if (checkedVip) {
                SceneActionEvent.reportSceneAction(27, 4)
                VipPage.checkVipAccess(activity, 27)
            } else {
                SceneActionEvent.reportSceneAction(27, 2)
                VipPage.checkVipAccess(activity, 23)
            }
        } else {
            onResult.invoke(checkedVip)
        }
        dialog?.dismiss()
    }

    override fun close() {
        val dialog: Dialog? = dialogRef.element
        dialog?.dismiss()
        SceneActionEvent.reportSceneAction(27, 3)
    }
}
