/*
 * Request part holding one trade_type string, which Gson writes under that key.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class AliReq {
    @SerializedName("trade_type") var tradeType: String? = null
}
