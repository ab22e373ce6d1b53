package app.syrelio

import android.view.View
import com.cf.jgpdf.modules.syrelio.SyreLioActivity
import com.cf.jgpdf.wxapi.share.WXShareTo

/**
 * Shares the invite link to a WeChat friend.
 */
class FriendShareClickListener(private val activity: SyreLioActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SyreLioActivity.shareTo(activity, WXShareTo.Friend)
    }
}
