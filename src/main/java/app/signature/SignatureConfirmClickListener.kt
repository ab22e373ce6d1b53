/*
 * The confirm button handler. It hands all the work to the activity's static loadBitmapAsync,
 * passing the activity in.
 */
package app.signature

import android.view.View
import com.cf.jgpdf.modules.signature.SignatureActivity

class SignatureConfirmClickListener(
    private val activity: SignatureActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignatureActivity.loadBitmapAsync(activity)
    }
}
