/*
 * Passes the cropped bitmap to the static result callback, then clears the callback and closes the
 * screen.
 */
package app.signature

import android.graphics.Bitmap
import com.cf.jgpdf.modules.signature.SignatureActivity
import io.reactivex.functions.Consumer

class SignatureResultConsumer(
    private val activity: SignatureActivity
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val bitmap = t as Bitmap?
        if (bitmap != null) {
            SignatureActivity.resultCallback?.invoke(bitmap)
        }
        // The callback is cleared even when the bitmap is null, so it can fire at most once per
        // assignment.
        SignatureActivity.resultCallback = null
        activity.finish()
    }
}
