/*
 * Tracks one document conversion of a FileItemBean: its id, target type, icon, download path and
 * the progress, status and error the server reports. The primary constructor takes the source
 * file's own suffix and path. The secondary one replaces the target and recomputes the icon and
 * download path. parseResponse copies each progress query result into the bean.
 */
package com.cf.jgpdf.modules.talrotor.datamgr.bean

import com.cf.jgpdf.R
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import app.common.CurrentFile
import java.io.File

/**
 * 此条文档转换记录的各种信息
 */
class RecordBean(val item: FileItemBean) {

    // 转换ID
    var convertId = ""

    // 转换目标文件的类型
    var target: DocSuffix = item.fileSuffix

    // 用于显示不同类型文件的图标
    var resId: Int

    // 转换完成后的下载地址
    var downPath = item.filePath

    // 已经准备好下载的文件url
    var url: String? = null

    // 转换进度值
    var progress = 0

    // 下次重试请求的间隔
    var retryInterval = 0

    // 转换结果内容
    lateinit var content: String

    // 转换状态：1、2 转换中；3 转换成功；其他 转换失败
    var status: Int = 3

    // 异常错误码
    var errorCode = 0


    init {
        resId = matchResId(item.fileSuffix)
    }

    /**
     * 根据类型匹配图标
     */
    private fun matchResId(suffix: DocSuffix): Int {
        return when (suffix) {
            DocSuffix.PDF -> R.drawable.common_doc_type_pdf
            DocSuffix.DOC, DocSuffix.DOCX  -> R.drawable.common_doc_type_word
            DocSuffix.PPT, DocSuffix.PPTX  -> R.drawable.common_doc_type_ppt
            DocSuffix.XLS, DocSuffix.XLSX  -> R.drawable.common_doc_type_excel
            else -> R.drawable.common_doc_type_txt
        }
    }

    /**
     * Server status 2 stays 2, 3 becomes -3, and any other value becomes 1; a missing respCommon
     * gives errorCode 503.
     */
    fun parseResponse(response: QueryProgressResponseBean) {
        progress = response.progress
        retryInterval = response.retryInterval
        status = when (response.status) {
            2 -> 2
            3 -> -3
            else -> 1
        }
        errorCode = response.respCommon?.ret ?: 503
        content = response.content
        url = response.url
    }

    constructor(
        convertId: String,
        target: DocSuffix,
        item: FileItemBean
    ) : this(item) {
        this.convertId = convertId
        this.target = target
        this.resId = matchResId(target)
        // For fileName report, the path is downloadDir, then a separator, then report. followed by
        // target.string.
        this.downPath = "${CurrentFile.downloadDir}${File.separator}${item.fileName}.${target.string}"
    }

}
