/*
 * Maps each paid feature key to its VIP permission dialog settings. Every entry is nullable and
 * stays null when the JSON lacks that key, so callers must check each one before use.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VipPermissionBeans {
    @SerializedName("export_excel")
    var exportExcel: VipPermissionDlgBean? = null

    @SerializedName("certificate_save")
    var saveCertificate: VipPermissionDlgBean? = null

    @SerializedName("no_certificate_save")
    var saveNoCertificate: VipPermissionDlgBean? = null

    @SerializedName("export_word")
    var exportWord: VipPermissionDlgBean? = null

    @SerializedName("ocr_excel")
    var ocrExcel: VipPermissionDlgBean? = null

    /**
     * The "doc_convert" key fills this property, whose name differs from its key.
     */
    @SerializedName("doc_convert")
    var talroTor: VipPermissionDlgBean? = null

    @SerializedName("ocr_translate")
    var ocrTranslate: VipPermissionDlgBean? = null

    @SerializedName("ocr_default")
    var ocrDefault: VipPermissionDlgBean? = null
}
