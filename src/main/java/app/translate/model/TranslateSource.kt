/*
 * Gson model of one source language: a nullable code, a nullable display name and a targets array
 * that defaults to empty.
 */
package app.translate.model

import com.google.gson.annotations.SerializedName

class TranslateSource {

    @SerializedName("src")
    var src: String? = null

    @SerializedName("src_name")
    var srcName: String? = null

    @SerializedName("targets")
    var targets: Array<TranslateTarget> = emptyArray()
}
