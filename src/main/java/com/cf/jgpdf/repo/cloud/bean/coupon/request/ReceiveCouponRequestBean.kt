/*
 * Request body holding one coupon template id, which Gson serializes under the JSON key
 * coupon_template_id.
 */
package com.cf.jgpdf.repo.cloud.bean.coupon.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class ReceiveCouponRequestBean(
    @SerializedName("coupon_template_id")
    val couponTemplateId: String
) : RequestBaseBean()
