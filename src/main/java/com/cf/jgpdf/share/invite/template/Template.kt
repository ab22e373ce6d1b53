/*
 * Holds one share template as Gson reads it from the share config: its target, material type, text
 * and optional image links.
 */
package com.cf.jgpdf.share.invite.template

import com.google.gson.annotations.SerializedName

class Template {
    // 分享目的地
    @SerializedName("shareTo")
    var shareTo: Int = 0

    /**
     * Keys absent from the JSON keep these defaults, since the class has a no-argument
     * constructor.
     */
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("thumbUrl")
    var thumbUrl: String? = null

    // 材料类型
    @SerializedName("material")
    var material: Int = 0  // 材料类型

}
