/*
 * Server time reply with two Long timestamps that stay 0 when absent, plus the now text; unlike
 * the other replies it does not extend ResponseBaseBean.
 */
package com.cf.jgpdf.repo.cloud.bean.srvtime.response

import com.google.gson.annotations.SerializedName

class SrvTimeResponseBean {
    @SerializedName("nano_timestamp") var nanoTimestamp: Long = 0
    @SerializedName("now") var now: String? = null
    @SerializedName("second_timestamp") var secondTimestamp: Long = 0
}
