/*
 * Shows the VIP permission dialog whenever any value is emitted. The next step goes through
 * ToWordPermissionCallback, which is given this observer.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import app.vip.dialog.TalroTorVipPermission
import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.pdf.ToWordPermissionCallback

class ToWordVipObserver(val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        TalroTorVipPermission().showDialog(
            activity,
            toNext = ToWordPermissionCallback(this)
        )
    }
}
