/*
 * Click handler that closes the wrapped dialog listener, whichever view was clicked.
 */
package app.ui.vip

import android.view.View
import com.cf.jgpdf.modules.commdialog.PreciseRecognizeVipDlgView

class VipDialogCloseListener(val dialog: PreciseRecognizeVipDlgView.Listener) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.close()
    }
}
