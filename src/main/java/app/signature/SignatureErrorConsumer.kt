/*
 * Handles errors from the signature crop. It casts the value to Throwable, logs a fixed message
 * under the Signature tag, and finishes the activity.
 */
package app.signature

import app.util.Logger
import com.cf.jgpdf.modules.signature.SignatureActivity
import io.reactivex.functions.Consumer

class SignatureErrorConsumer(
    private val activity: SignatureActivity
    ) : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
        Logger.error("Signature","saveClipArea2BmpAsync error")
        activity.finish()
    }
}
