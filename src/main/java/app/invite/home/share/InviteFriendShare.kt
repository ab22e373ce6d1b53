/*
 * Holds the state for sharing an invite: the ordered list of share actions, per-action labels and
 * icons, the invite code, an optional poster bitmap, a loading dialog and a ShareDataFactory. The
 * constructor is private, so instances come only from ShareBuilder. Its addAction appends an
 * ActionModel filled from the two lookup maps built in init. InviteShareActionListener later reads
 * these fields and picks actions by list position.
 */
package app.invite.home.share

import android.content.Context
import android.graphics.Bitmap
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.invitevip.invitehome.share.ShareDataFactory
import com.cf.jgpdf.share.model.ActionName
import app.share.model.ActionModel
import java.util.ArrayList

class InviteFriendShare private constructor(val context: Context) {
    /**
     * The order of addAction calls is the list order, and the listener indexes this list with the
     * clicked position.
     */
    val shareActions: ArrayList<ActionModel> by lazy { ArrayList<ActionModel>() }
    private val shareDescMapping: MutableMap<ActionName, String> by lazy { mutableMapOf<ActionName, String>() }
    private val shareResMapping: MutableMap<ActionName, Int> by lazy { mutableMapOf<ActionName, Int>() }
    internal val shareDataFactory = ShareDataFactory()
    val shareTitle: String = context.resources.getString(R.string.share_title)
    /**
     * Stays null until a poster is assigned; while it is null, the SHARE_BY_FRIEND action only
     * shows a failure toast.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Created on first use, with the same context as the share.
     */
    internal val loadDialog: AwesomeDialog by lazy { AwesomeDialog(context) }
    /**
     * Empty until the caller sets it; it feeds buildShareText and the code parameter of the WeChat
     * link.
     */
    var code = ""

    /**
     * Only these four actions get a label and an icon; any other ActionName passed to addAction
     * gets null for both.
     */
    init {
        shareDescMapping[ActionName.SHARE_BY_WECHAT] =
            context.resources.getString(R.string.share_action_wechat)
        shareDescMapping[ActionName.SHARE_BY_FRIEND] =
            context.resources.getString(R.string.share_action_friend)
        shareDescMapping[ActionName.SHARE_BY_QQ] = context.resources.getString(R.string.share_action_qq)
        shareDescMapping[ActionName.SHARE_BY_ANDROID] =
            context.resources.getString(R.string.share_action_more)
        shareResMapping[ActionName.SHARE_BY_WECHAT] = R.drawable.common_ic_wechat
        shareResMapping[ActionName.SHARE_BY_FRIEND] = R.drawable.invite_wechat_friends
        shareResMapping[ActionName.SHARE_BY_QQ] = R.drawable.common_ic_qq
        shareResMapping[ActionName.SHARE_BY_ANDROID] = R.drawable.common_ic_more
    }

    /**
     * Each builder creates exactly one InviteFriendShare, exposed to Java as the field share.
     */
    class ShareBuilder(context: Context) {
        @JvmField
        val share: InviteFriendShare = InviteFriendShare(context)

        fun addAction(actionName: ActionName): ShareBuilder {
            share.shareActions.add(
                ActionModel(actionName).apply {
                    rawResId = share.shareResMapping[actionName]
                    label = share.shareDescMapping[actionName]
                })
            return this
        }
    }
}
