/*
 * Builds the invite link: baseUrl picks the page from the scene's ordinal and toString appends
 * device, channel, platform, inviter and template details as query parameters.
 */
package app.invite

import app.config.ServerUrls
import app.user.UserAccount
import base.util.PhoneInfo
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.user.User
import java.net.URLEncoder

class InviteUrlBuilder(var scene: InviteScene) {
    val platform = "android"
    var shareId = "-1"

    val baseUrl: String
        get() = when (scene.ordinal) {
            0 -> {
                ServerUrls.syreLioUrl
            }
            1 -> {
                "https://share.example/experience_vip.html"
            }
            else -> throw NoWhenBranchMatchedException()
        }

    override fun toString(): String {
        if (baseUrl.isEmpty()) {
            throw IllegalArgumentException("invalid share url")
        }
        // Only the nickname is URL-encoded; a logged-out user yields an empty inviterUid and
        // inviterName.
        return baseUrl +
                "?scenarioType=" +
                scene.value +
                "&deviceId=" +
                PhoneInfo.deviceId() +
                "&clientVer=" +
                7 +
                "&clientCn=" +
                UserAccount.channelId +  // 渠道
                "&platform=" +
                platform +
                "&inviterUid=" +
                (User.getInstance().loginInfo?.uid ?: "") +
                "&inviterName=" +
                URLEncoder.encode(User.getInstance().basicInfo?.nickname ?: "", "UTF-8") +
                "&shareId=" +
                shareId
    }
}
