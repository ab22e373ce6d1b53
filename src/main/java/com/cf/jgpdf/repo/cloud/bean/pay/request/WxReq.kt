/*
 * Request part holding one trade_type string, sent under wx_req in RequestPayOrderBean.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class WxReq {
    @SerializedName("trade_type") var tradeType: String? = null
}
