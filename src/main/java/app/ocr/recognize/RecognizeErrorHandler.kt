/*
 * Turns any error from the recognition stream into the listener's onError for the param's scene,
 * with fixed code 403 and the throwable's message.
 */
package app.ocr.recognize

import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.RecognizeParam
import io.reactivex.functions.Consumer

class RecognizeErrorHandler(private val listener: RecognizeListener, private val param: RecognizeParam)
    : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        listener.onError(param.scene, 403, "ocr request error: ${throwable.message}")
    }
}
