/*
 * Gson maps each JSON coupon entry onto CouponItem using the snake_case keys in its SerializedName
 * annotations.
 */
package com.cf.jgpdf.repo.cloud.bean.coupon.response

import com.google.gson.annotations.SerializedName

/**
 * Fields are declared non-null, but Gson fills them by reflection and can leave them null when a
 * key is absent.
 */
data class CouponItem(
    @SerializedName("coupon_template_id")
    var couponTemplateId: String,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("reduce_price")
    var reducePrice: Int,
    @SerializedName("extra_info")
    var extraInfo: String
)
