package app.syrelio

import android.view.View
import com.cf.jgpdf.modules.syrelio.SyreLioActivity
import com.cf.jgpdf.wxapi.share.WXShareTo

/**
 * The page's main button: invites a friend through WeChat, the default share target.
 */
class InviteClickListener(private val activity: SyreLioActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SyreLioActivity.shareTo(activity, WXShareTo.Friend)
    }
}
