/*
 * Reports the choice made in the large-file limit dialog as a scene action, then dismisses the
 * sheet.
 */
package resultpage.listeners

import com.cf.jgpdf.modules.talrotor.view.LargeLimitDlgContentView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.stats.SceneActionEvent

class LargeLimitDlgListener(private val dialog: BottomSheetDialog) :
    LargeLimitDlgContentView.Callback {

    override fun onChoice(upgrade: Boolean, share: Boolean) {
        // Upgrade wins over share, and code 2 is reported only when neither flag is set.
        if (upgrade) {
            SceneActionEvent.reportSceneAction(18, 1)
        } else if (share) {
            SceneActionEvent.reportSceneAction(18, 3)
        } else {
            SceneActionEvent.reportSceneAction(18, 2)
        }
        dialog.dismiss()
    }
}
