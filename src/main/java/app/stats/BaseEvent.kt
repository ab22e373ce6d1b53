/*
 * Base for events that add user-state fields before report. Each helper reads User.getInstance()
 * at call time, adds one field and returns this for chaining.
 */
package app.stats

import analytics.event.EventSink
import com.cf.jgpdf.user.User

open class BaseEvent(tableName: String) : EventSink(tableName) {

    fun withVipStatus(): BaseEvent {
        val vipInfo = User.getInstance().getVipInfo()
        // Codes 1 for VIP and 2 otherwise, including when no VIP info exists.
        addFiled(
            "vip_status",
            (if (vipInfo?.isVip() == 1) 1 else 2).toByte()
        )
        return this
    }

    fun withUserType(): BaseEvent {
        val loginInfo = User.getInstance().getLoginInfo()
        addFiled(
            "user_type",
            (if (loginInfo?.isNewUser() == 1) 1 else 2).toByte()
        )
        return this
    }

    fun withBindInfo(): BaseEvent {
        val loginInfo = User.getInstance().getLoginInfo()
        // Bound means either WeChat or mobile is bound; null login info gives 2.
        addFiled(
            "bind",
            (if (loginInfo?.isWeChatBound() == 1
                || loginInfo?.isMobileBound() == 1
            ) 1 else 2).toByte()
        )
        return this
    }

    fun withLoginInfo(): BaseEvent {
        var loginType: Byte = 3
        val loginInfo = User.getInstance().getLoginInfo()
        // Mobile binding wins over WeChat; with neither, or with no login info, login_type stays
        // 3.
        if (loginInfo?.isMobileBound() == 1) {
            loginType = 1
        } else if (loginInfo?.isWeChatBound() == 1) {
            loginType = 2
        }
        addFiled("login_type", loginType)
        return this
    }
}
