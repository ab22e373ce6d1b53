/*
 * Applies an unbind reply: on return code 0 it clears the matching bound flags on the cached User,
 * saves it and reports success. Otherwise the code and message go to onFailure.
 */
package app.user

import app.user.callback.AccountBindCallback
import com.cf.jgpdf.repo.cloud.bean.logout.response.UnbindRespBean
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.model.UnbindType
import io.reactivex.functions.Consumer

class UnbindSuccessConsumer(
    private val unbindType: UnbindType,
    private val callback: AccountBindCallback?
) : Consumer<UnbindRespBean> {
    override fun accept(t: UnbindRespBean) {
        // A missing respCommon yields -1, so it counts as failure, e.g. onFailure(-1, null).
        val ret = t.respCommon?.ret ?: -1
        if (ret == 0) {
            val userInstance = User.instance
            // Other unbind types change no fields but are still saved and reported as success.
            when (unbindType) {
                UnbindType.WeChat -> {
                    val loginInfo = userInstance.loginInfo
                    loginInfo?.isWeChatBound = 0
                }
                UnbindType.Mobile -> {
                    val loginInfo = userInstance.loginInfo
                    loginInfo?.isMobileBound = 0
                    val basicInfo = userInstance.basicInfo
                    basicInfo?.isMobileVerified = 0
                }
                else -> {}
            }
            userInstance.saveToCache()
            callback?.onSuccess()
        } else {
            callback?.onFailure(ret, t.respCommon?.msg)
        }
    }
}
