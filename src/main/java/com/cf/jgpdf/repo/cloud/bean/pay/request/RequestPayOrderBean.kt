/*
 * Body of an order request on top of RequestBaseBean: order arguments, two trade_type parts under
 * wx_req and ali_req, and coupon ids, all optional.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class RequestPayOrderBean : RequestBaseBean() {
    @SerializedName("order_args") var orderParams: OrderParams? = null
    @SerializedName("wx_req") var wxReq: WxReq? = null
    @SerializedName("ali_req") var aliReq: AliReq? = null
    @SerializedName("coupon_ids") var couponIds: List<String>? = null
}
