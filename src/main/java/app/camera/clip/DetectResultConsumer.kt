/*
 * After detection, runs the callback, keeps the held quadrangle and reports true when it is
 * isOutOfBounds, otherwise clears it and reports false, then resets detecting.
 */
package app.camera.clip

import io.reactivex.functions.Consumer

class DetectResultConsumer<T>(
    private val helper: ClipAreaHelper,
    private val callback: () -> Unit,
    private val width: Int,
    private val height: Int,
) : Consumer<T> {

    override fun accept(t: T) {
        callback()
        if (helper.holder.quadrangle?.isOutOfBounds(width, height) == true) {
            helper.callback?.onResult(true)
        } else {
            helper.holder.quadrangle = null
            helper.callback?.onResult(false)
        }
        helper.detecting = false
    }
}
