/*
 * A Parcelable record for one page in the document grid. It holds the source file, its cell kind
 * (NORMAL by default), and mutable state for selection, upload, OCR text and Excel output.
 */
package com.cf.jgpdf.modules.docedit.bean

import android.os.Parcelable
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentBean(
    val fileInfo: ResponseFileInfo,
    val type: DocumentBeanType = DocumentBeanType.NORMAL,
    var isCheck: Boolean = false,
    var uploadSuccess: Boolean = false,
    var cosPath: String = "",
    /** OCR扫描是否完成 */
    var ocrFinish: Boolean = false,
    /** OCR识别得到的结果 */
    var ocrResult: String = "",
    /** OCR识别得到的未进行段落识别的结果 */
    var ocrResultBeforeTypeSet: String = "",
    var docDownloadUrl: String = "",
    var hasExcel: Boolean = false,
    var excelName: String = ""
) : Parcelable
