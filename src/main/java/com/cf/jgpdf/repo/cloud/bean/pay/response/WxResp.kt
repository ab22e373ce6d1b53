/*
 * Nested reply part under wx_resp in ResponsePayOrderBean: seven nullable strings mapped by Gson,
 * each null when its key is absent, with timestamp kept as text rather than a number.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.response

import com.google.gson.annotations.SerializedName

class WxResp {
    @SerializedName("appid") var appId: String? = null
    @SerializedName("noncestr") var nonceStr: String? = null
    @SerializedName("partnerid") var partnerId: String? = null
    @SerializedName("prepayid") var prepayId: String? = null
    @SerializedName("sign") var sign: String? = null
    @SerializedName("timestamp") var timestamp: String? = null
    @SerializedName("sign_type") var signType: String? = null
}
