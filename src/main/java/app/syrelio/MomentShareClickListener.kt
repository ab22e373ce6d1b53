/*
 * Calls SyreLioActivity.shareTo with the held activity and WXShareTo.Moment on each click; the
 * clicked view is not used.
 */
package app.syrelio

import android.view.View
import com.cf.jgpdf.modules.syrelio.SyreLioActivity
import com.cf.jgpdf.wxapi.share.WXShareTo

/**
 * Shares the invite picture to WeChat Moments.
 */
class MomentShareClickListener(private val activity: SyreLioActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SyreLioActivity.shareTo(activity, WXShareTo.Moment)
    }
}
