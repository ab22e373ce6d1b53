/*
 * Gson model of one target language, with a nullable code and a nullable display name.
 */
package app.translate.model

import com.google.gson.annotations.SerializedName

class TranslateTarget {

    @SerializedName("target")
    var target: String? = null

    @SerializedName("target_name")
    var targetName: String? = null
}
