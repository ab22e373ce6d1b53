/*
 * Provides the shared helpers for the document conversion flow: formatting a file's time and size,
 * picking icons, parsing suffixes, checking which conversions a source file allows, listing files
 * and opening the conversion result page. The object keeps no mutable state; its lookups are fixed
 * maps built once. A conversion request enters through checkVipAndConvert, which shows the VIP
 * dialog. For PDF_2_PIC it then loads the remote config and checks the page count. Every route
 * that goes ahead ends in startResultPage, which resolves the target suffix from
 * convertTargetSuffix and launches ResultPageActivity.
 */
package com.cf.jgpdf.modules.talrotor

import android.app.Activity
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import app.vip.dialog.TalroTorVipPermission
import app.core.common.base.FileSizeFormatter
import app.util.ToastUtil
import com.cf.baselib.util.AppUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 这里管理文档转档流程中会用到的通用方法.
 */
object TalroTorHelper {


    @JvmStatic
    fun formatDateSize(dateMills: Long, size: Long): String {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // The pattern gives month/day and a 24-hour time, followed by a space
        // and the formatted size.
        val date = SimpleDateFormat("MM/dd HH:mm", Locale.SIMPLIFIED_CHINESE)
            .format(Date(dateMills))
        val sizeStr = FileSizeFormatter.formatFileSize(size)
        return "$date $sizeStr"
    }


    /**
     * Icons per document suffix. Old and new Word, PowerPoint and Excel formats share one icon
     * each, and suffixes with no entry here, such as JPG, PNG and NONE, get no icon.
     */
    private val suffixIcons = mapOf(
        DocSuffix.DOC to R.drawable.common_doc_type_word,
        DocSuffix.DOCX to R.drawable.common_doc_type_word,
        DocSuffix.PPT to R.drawable.common_doc_type_ppt,
        DocSuffix.PPTX to R.drawable.common_doc_type_ppt,
        DocSuffix.XLS to R.drawable.common_doc_type_excel,
        DocSuffix.XLSX to R.drawable.common_doc_type_excel,
        DocSuffix.PDF to R.drawable.common_doc_type_pdf,
        DocSuffix.TXT to R.drawable.common_doc_type_txt,
        DocSuffix.JPEG to R.drawable.common_ic_fold_download
    )

    /**
     * Folders get the folder icon whatever their suffix. Other items look up suffixIcons and get 0
     * when the suffix has no icon, so callers must treat 0 as no resource.
     */
    @JvmStatic
    fun getFileIconRes(fileType: FileType, docSuffix: DocSuffix): Int {
        if (fileType == FileType.FOLDER) {
            return R.drawable.common_ic_fold
        } else if (suffixIcons.containsKey(docSuffix)) {
            return suffixIcons[docSuffix]!!
        }
        return 0
    }

    /**
     * 文档类文件的后缀对照表.
     */
    private val suffixByExtension = mapOf(
        DocSuffix.PDF.string to DocSuffix.PDF,
        DocSuffix.DOCX.string to DocSuffix.DOCX,
        DocSuffix.DOC.string to DocSuffix.DOC,
        DocSuffix.PPTX.string to DocSuffix.PPTX,
        DocSuffix.XLSX.string to DocSuffix.XLSX,
        DocSuffix.XLS.string to DocSuffix.XLS,
        DocSuffix.TXT.string to DocSuffix.TXT,
        DocSuffix.JPG.string to DocSuffix.JPG,
        DocSuffix.JPEG.string to DocSuffix.JPEG,
        DocSuffix.PNG.string to DocSuffix.PNG,
    )

    /**
     * The given text must match a DocSuffix.string key exactly, including case and form. Any other
     * text, or a suffix absent from suffixByExtension, gives DocSuffix.NONE.
     */
    @JvmStatic
    fun getSuffixFromName(suffix: String): DocSuffix {
        return suffixByExtension[suffix] ?: DocSuffix.NONE
    }

    /**
     * The four conversions into PDF all target PDF, while conversions out of PDF target DOCX,
     * PPTX, JPG or TXT. startResultPage reads this map and falls back to NONE for types not
     * listed.
     */
    private val convertTargetSuffix = mapOf(
        ConvertType.WORD_2_PDF to DocSuffix.PDF,
        ConvertType.EXCEL_2_PDF to DocSuffix.PDF,
        ConvertType.PPT_2_PDF to DocSuffix.PDF,
        ConvertType.PIC_2_PDF to DocSuffix.PDF,

        ConvertType.PDF_2_WORD to DocSuffix.DOCX,
        ConvertType.PDF_2_PPT to DocSuffix.PPTX,
        ConvertType.PDF_2_PIC to DocSuffix.JPG,
        ConvertType.PDF_2_TXT to DocSuffix.TXT,
    )

    /**
     * 某个枚举项是否是指定后缀.
     */
    @JvmStatic
    fun isWordSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.DOC || docSuffix == DocSuffix.DOCX
    }

    @JvmStatic
    fun isExcelSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.XLSX || docSuffix == DocSuffix.XLS
    }

    @JvmStatic
    fun isPptSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.PPTX || docSuffix == DocSuffix.PPT
    }

    @JvmStatic
    fun isImageSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.JPG
                || docSuffix == DocSuffix.JPEG
                || docSuffix == DocSuffix.PNG
    }

    @JvmStatic
    fun isPdfSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.PDF
    }

    @JvmStatic
    fun isTxtSuffix(docSuffix: DocSuffix): Boolean {
        return docSuffix == DocSuffix.TXT
    }


    /**
     * True for Word, PowerPoint, Excel and PDF suffixes; TXT and image suffixes do not count.
     */
    @JvmStatic
    fun isOfficeSuffix(docSuffix: DocSuffix): Boolean {
        return isWordSuffix(docSuffix) || isPptSuffix(docSuffix) ||
                isExcelSuffix(docSuffix) || isPdfSuffix(docSuffix)
    }


    /**
     * 对态转档的文档类型做一个检查.
     */
    @JvmStatic
    fun canConvert(convertType: ConvertType, oriSuffix: DocSuffix): Boolean {
        // PDF_2_TXT passes this check and its result page gets DocSuffix.TXT as the target.
        return when (convertType) {
            // Every conversion out of PDF requires the source suffix to be exactly PDF.
            ConvertType.PDF_2_WORD,
            ConvertType.PDF_2_PIC,
            ConvertType.PDF_2_TXT,
            ConvertType.PDF_2_PPT,
            -> oriSuffix == DocSuffix.PDF
            // Conversions into PDF check the source's family, so both DOC and DOCX pass
            // WORD_2_PDF. Any ConvertType not listed here falls through to false.
            ConvertType.WORD_2_PDF -> isWordSuffix(oriSuffix)
            ConvertType.EXCEL_2_PDF -> isExcelSuffix(oriSuffix)
            ConvertType.PPT_2_PDF -> isPptSuffix(oriSuffix)
            ConvertType.PIC_2_PDF -> isImageSuffix(oriSuffix)
            else -> false
        }
    }

    /**
     * 获取指定的目录下的文件列表.
     */
    @JvmStatic
    fun listFileItems(dirPath: String): ArrayList<FileItemBean> {
        val list = arrayListOf<FileItemBean>()
        // listFiles returns null when the path is not a readable directory, so a null result and
        // an empty folder both give the empty list.
        val subFiles = File(dirPath).listFiles()
        if (subFiles.isNullOrEmpty()) {
            return list
        }
        subFiles.forEach {
            // Subfolders are skipped, so the listing is not recursive and every item built below
            // carries FileType.FILE.
            if (it.isDirectory) {
                return@forEach
            }
            list.add(toFileItemBean(it))
        }
        return list
    }

    /**
     * File 转成 FileItemBean.
     */
    @JvmStatic
    fun toFileItemBean(file: File): FileItemBean {
        // Stores the absolute path. The type depends on whether the path is a directory at the
        // moment of the call.
        return if (file.isDirectory) {
            FileItemBean(file.absolutePath, FileType.FOLDER)
        } else {
            FileItemBean(file.absolutePath, FileType.FILE)
        }
    }

    /**
     * 展示 vip 弹窗，并在点击转档后跳到转档结果页面.
     */
    @JvmStatic
    fun checkVipAndConvert(
        context: Activity,
        convertType: ConvertType,
        bean: ArrayList<FileItemBean>,
        source: Byte,
    ) {
        // The callback runs once the dialog allows the conversion. adScene is passed on to the
        // result page as referSceneId.
        TalroTorVipPermission().showDialog(context) { permissionResp, adScene ->
            if (convertType == ConvertType.PDF_2_PIC) {
                MellaZoCenter.instance.loadTalroTorConf { _, talroTorBean ->
                    val (total, agreeStart) = permissionResp.run {
                        // A limitType of 1 or a non-positive limitSubCount means no page limit, so
                        // total is 0 and the conversion starts.
                        if (this.limitType == 1 ||
                            this.limitSubCount <= 0
                        ) {
                            return@run Pair(0, true)
                        }
                        val total = this.limitSubCount
                        val maxPdf2PicPage = talroTorBean?.pdf2picPage
                        // If the config has no positive pdf2picPage, or the page count fits within
                        // it, the conversion starts with that count. For example, limitSubCount 15
                        // against pdf2picPage 20 starts with 15.
                        if (maxPdf2PicPage == null
                            || maxPdf2PicPage <= 0
                            || total <= maxPdf2PicPage
                        ) {
                            return@run Pair(total, true)
                        }
                        // Above the cap, for example 30 pages against a cap of 20, a toast shows
                        // the cap and agreeStart is false, so no result page opens.
                        val longPageMsg = String.format(
                            AppUtil.getContext().getString(R.string.pdf2pic_convert_page_long),
                            maxPdf2PicPage
                        )
                        ToastUtil.show(longPageMsg)
                        Pair(total, false)
                    }
                    if (agreeStart) {
                        startResultPage(
                            context,
                            convertType,
                            bean,
                            source,
                            total,
                            adScene,
                        )
                    }
                }
            } else {
                // Other conversion types skip the config load and pass 0 pages, which means no
                // page limit.
                startResultPage(
                    context,
                    convertType,
                    bean,
                    source,
                    0,
                    adScene,
                )
            }
        }
    }

    /**
     * 进入转档结果页.
     * [totalPages] 传 0 标识不需要这个限制.
     */
    fun startResultPage(
        activity: Activity?,
        convertType: ConvertType,
        fileItems: ArrayList<FileItemBean>?,
        entrance: Byte,
        totalPages: Int,
        referSceneId: String?,
    ) {
        // Conversion types missing from convertTargetSuffix get DocSuffix.NONE as the target.
        val target = convertTargetSuffix[convertType] ?: DocSuffix.NONE
        // activity must be non-null, because !! throws otherwise. A null file list is replaced
        // with an empty one.
        ResultPageActivity.launchResultPage(
            activity!!,
            fileItems ?: ArrayList(),
            target,
            convertType,
            entrance,
            totalPages,
            referSceneId,
        )
    }

    /**
     * mime 相关配置.
     */
    private val mimeTypesMap = hashMapOf(
        ".doc" to "application/msword",
        ".pdf" to "application/pdf",
        ".ppt" to "application/vnd.ms-powerpoint",
        ".xls" to "application/vnd.ms-excel",
        ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.shee"
    )
}
