/*
 * Order reply on top of ResponseBaseBean; because of the no-arg constructor, keys missing from the
 * JSON keep their defaults, such as orderId "" and price 0, while an explicit null stores null.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class ResponsePayOrderBean : ResponseBaseBean() {
    @SerializedName("order_id") var orderId: String? = ""
    @SerializedName("pay_time") var payTime: Int? = 0
    @SerializedName("price") var price: Int? = 0
    @SerializedName("wx_resp") var wxResp: WxResp? = null
    @SerializedName("order_info") var orderInfo: String? = null

}
