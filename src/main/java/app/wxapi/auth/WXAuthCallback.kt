package app.wxapi.auth

/**
 * 微信授权回调。
 */
interface WXAuthCallback {

    /**
     * 授权成功。
     */
    fun onSuccess()

    /**
     * 授权失败。
     *
     * @param errCode 错误码。
     * @param errMsg 错误消息。
     */
    fun onFailure(errCode: Int, errMsg: String)
}
