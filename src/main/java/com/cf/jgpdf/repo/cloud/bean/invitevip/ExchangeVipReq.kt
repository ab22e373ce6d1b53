package com.cf.jgpdf.repo.cloud.bean.invitevip

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * The redeem code the user typed.
 */
data class ExchangeVipReq(
    @SerializedName("code")
    val code: String,
) : RequestBaseBean()
