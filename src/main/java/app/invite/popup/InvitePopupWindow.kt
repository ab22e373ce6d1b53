/*
 * Builds a wrap-content PopupWindow around the free VIP tips layout once, in init; callers show
 * and dismiss it through popupWindow.
 */
package app.invite.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.cf.jgpdf.R

@SuppressLint("InflateParams")
class InvitePopupWindow(context: Context) {
    lateinit var popupWindow: PopupWindow

    init {
        // Inflating with a null root is why InflateParams is suppressed; the root's layout params
        // are dropped, and the size comes from the PopupWindow constructor.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_free_vip_pop_tips, null, false)
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.run {
            isOutsideTouchable = true
            // A non-null background lets outside touches dismiss the window on older Android
            // versions, where isOutsideTouchable alone does not.
            setBackgroundDrawable(BitmapDrawable())
        }
    }
}
