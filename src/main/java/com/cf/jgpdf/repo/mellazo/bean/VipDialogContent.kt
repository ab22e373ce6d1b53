/*
 * Title and two button labels for one VIP dialog state, all empty strings until Gson fills them.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VipDialogContent {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("btnPositiveText")
    var btnPositiveText: String = ""

    @SerializedName("btnNegativeTxt")
    var btnNegativeTxt: String = ""
}
