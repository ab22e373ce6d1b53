/*
 * A file entry read by Gson: MD5 hash, file name and URL, each null when its key is absent.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

class IndexBean {
    @SerializedName("md5")
    var md5: String? = null
    @SerializedName("file_name")
    var fileName: String? = null
    @SerializedName("url")
    var url: String? = null
}
