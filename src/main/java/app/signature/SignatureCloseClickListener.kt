/*
 * The close button handler, which only finishes the signature activity.
 */
package app.signature

import android.view.View
import com.cf.jgpdf.modules.signature.SignatureActivity

class SignatureCloseClickListener(
    private val activity: SignatureActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
