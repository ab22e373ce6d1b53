/*
 * One entry of the new-version feature list: title, description and icon URL, each an empty string
 * until Gson sets it.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NewVerFuncBean {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("desc")
    var desc: String = ""

    @SerializedName("icon_url")
    var iconUrl: String = ""
}
