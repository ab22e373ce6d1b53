/*
 * Every overload ends in show(CharSequence?). It drops null or empty text and otherwise makes the
 * toast on the main thread, either directly or through one shared Handler on the main looper.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts on the application context. Calls from a worker thread are posted to the main
 * thread.
 */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(@StringRes resId: Int) {
        show(AppContextHolder.getContext().getText(resId))
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            return
        }
        // Toast.makeText needs a thread with a Looper, so calls from other threads are posted to
        // the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post {
                Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)
}
