package app.user.callback

/**
 * 账户绑定回调。
 */
interface AccountBindCallback {

    /**
     * 绑定成功回调。
     */
    fun onSuccess()

    /**
     * 绑定失败回调。
     *
     * @param errCode 错误码。
     * @param errMsg 错误消息。
     */
    fun onFailure(errCode: Int, errMsg: String?)
}
