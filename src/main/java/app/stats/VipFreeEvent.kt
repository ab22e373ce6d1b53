/*
 * Reports a free VIP row with the four user-state fields, page, action, result and extra1, plus
 * the VIP expiry in days from the current VIP info. send forwards to reportVipFree.
 */
package app.stats

import com.cf.jgpdf.user.User

class VipFreeEvent : BaseEvent("scanking_vip_free") {
    companion object {
        fun reportVipFree(
            page: Byte,
            action: Byte,
            succ: Byte? = 0,
            extra1: Int? = 0
        ) {
            // A null succ or extra1 is sent as 0, and missing VIP info sends 0 days.
            val payEvent = VipFreeEvent()
            payEvent.withLoginInfo()
                .withUserType()
                .withBindInfo()
                .withVipStatus()
                .addFiled("page", page) //页面
                .addFiled("action", action) //行为动作
                .addFiled(
                    "succ",
                    succ ?: 0.toByte()
                ) //返回值
                .addFiled(
                    "extra",
                    User.getInstance().getVipInfo()?.expireDurationDay() ?: 0
                ) // 会员到期天数
                .addFiled(
                    "extra1",
                    extra1 ?: 0
                )
                .report()
        }

        fun send(page: Byte, action: Byte, succ: Byte? = 0, extra1: Int? = 0) =
            reportVipFree(page, action, succ, extra1)
    }
}
