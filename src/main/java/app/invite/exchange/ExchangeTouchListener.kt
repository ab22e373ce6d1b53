/*
 * Hides the soft keyboard of the exchange code field whenever the attached view is touched.
 */
package app.invite.exchange

import android.view.MotionEvent
import android.view.View
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import app.common.util.KeyboardUtils

class ExchangeTouchListener(private val activity: ExchangeVipActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboard(activity.viewBinding.editTextSearch)
        // Returning true consumes the event, so the view gets no further touch handling such as
        // clicks.
        return true
    }
}
