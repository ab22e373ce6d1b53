/*
 * Response body that Gson fills with a list of CouponItem entries plus an extra_info string,
 * extending ResponseBaseBean.
 */
package com.cf.jgpdf.repo.cloud.bean.coupon.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

data class CouponResponseBean(
    @SerializedName("coupons")
    var coupons: List<CouponItem>,
    @SerializedName("extra_info")
    var extraInfo: String
) : ResponseBaseBean()
