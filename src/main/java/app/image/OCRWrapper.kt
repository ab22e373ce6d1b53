/*
 * Runs OCR on a list of files and hands the caller's block a result list plus a status code.
 * recognize checks login and empty input, optionally shows a loading dialog kept in the dialog
 * field, then calls recognizeBatch. The listener dismisses that dialog and either maps the
 * per-file responses or routes the error through reportError. reportError picks a toast, login
 * prompt or VIP dialog by scene and code.
 */
package app.image

import android.app.Activity
import android.content.Context
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.appcorewraper.ExcelVipDialogAction
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.jgpdf.user.User
import app.common.util.CommonUtils
import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.ResultCallback
import app.ocr.recognize.recognizeBatch
import app.vip.dialog.VipDialogHelper
import app.util.Logger
import app.util.ToastUtil

class OCRWrapper {
    private var dialog: AwesomeDialog? = null
    /**
     * Scene defaults from the file count: two or more files give "ocr_batch", one or none gives
     * "ocr". A caller may pass another scene such as "ocr_biaoge", which the success and error
     * paths handle differently.
     */
    data class OcrRecognizeParam(
        val source: Byte,
        val fileInfos: List<ResponseFileInfo>,
        val adScene: String? = null,
        val showLoading: Boolean = true,
        val scene: String = if(fileInfos.size > 1) "ocr_batch" else "ocr"
    )

    /**
     * Block gets status 0 when at least one file succeeded, -1 when every response failed or none
     * came back, and -2 for empty input; any other status is the error code passed through
     * reportError.
     */
    fun recognize(
        context: Context,
        param: OcrRecognizeParam,
        callback: ResultCallback?,
        block: (List<RecognizeResult>, Int) -> Unit
    ) {
        /**
         * The "ocr" scene sends tourists down reportError's non-table branch, which toasts and
         * starts LoginActivity without any network call.
         */
        if (User.getInstance().isTourist) {
            // 默认该错误码为无登录状态
            reportError(context, "ocr", param.source, 60012005,"",block)
            return
        }

        if (param.fileInfos.isEmpty()) {
            block(emptyList(), -2)
            ToastUtil.show(R.string.common_ocr_data_empty)
            return
        }

        /**
         * The dialog is neither cancelable nor closable by touch, so it stays until the listener
         * dismisses it and clears the field.
         */
        if (param.showLoading) {
            dialog = AwesomeDialog.MessageBuilder(context).apply {
                withMessage(context.resources.getString(R.string.ocr_loading_tip))
                cancelable = false
                canceledOnTouchOutside = false
            }.build()
        }
        dialog?.show()
        recognizeBatch(
            param.fileInfos,
            param.scene,
            param.adScene,
            object : RecognizeListener {
                override fun onSuccess(
                    scene: String,
                    ocrResultList: ArrayList<OcrResponseBean?>) {
                    dialog?.dismiss()
                    dialog = null
                    val fileInfos = param.fileInfos
                    if (!ocrResultList.isNullOrEmpty()) {
                        val resultList = ArrayList<RecognizeResult>()
                        val failList = ArrayList<Any?>()
                        // Responses are matched to fileInfos by index, so the i-th response
                        // belongs to the i-th file.
                        for (i in ocrResultList.indices) {
                            val bean = ocrResultList[i]
                            val info = fileInfos[i]
                            // A response fails when it is null, lacks respCommon, or its ret is
                            // not 0; failures are recorded only by fileId.
                            if ((null == bean) || (null == bean.respCommon) || (0 != bean.respCommon?.ret)) {
                                failList.add(info.fileId)
                            } else {
                                // Empty text becomes a placeholder message while missing text
                                // becomes "", so the two cases stay distinguishable.
                                val typeset = bean.ocr_result?.text_typesetted?.run {
                                    if (isEmpty()) "未识别到内容"
                                    else this
                                } ?: ""
                                val beforeTypeset = bean.ocr_result?.text_before_typeset?.run {
                                    if (isEmpty()) "未识别到内容"
                                    else this
                                } ?: ""
                                val excelBase64 = bean.ocr_result?.xlsx_base64
                                resultList.add(
                                    RecognizeResult(info, typeset, beforeTypeset,
                                    "", excelBase64)
                                )
                            }
                        }
                        // Only a total failure reports -1. For example, three files with one
                        // failure give a failList size of 1, so block gets the two successes with
                        // status 0. The table scene skips the failure toast.
                        if (failList.size == ocrResultList.size) {
                            if (scene != "ocr_biaoge") {
                                ToastUtil.show(R.string.ocr_fail_tip)
                            }
                            block(emptyList(), -1)
                        } else {
                            block(resultList, 0)
                        }
                    } else {
                        block(emptyList(), -1)
                    }
                }

                override fun onError(scene: String, code: Int, error: String) {
                    dialog?.dismiss()
                    dialog = null
                    reportError(context, scene,param.source, code,error,block)
                }
            }, callback
        )
    }

    /**
     * For "ocr_biaoge", codes 60012002–60012004 open the Excel VIP dialog. Elsewhere, only
     * 60012002 and 60012004 open the usage VIP dialog, and 60012003 just toasts.
     */
    private fun reportError(
        context: Context, scene: String,
        source: Byte,code: Int, error: String, block: (List<RecognizeResult>, Int) -> Unit) {
        if (scene == "ocr_biaoge") {
            when (code) {
                60012002, 60012003, 60012004 -> {
                    // The dialog is skipped for a finishing Activity; non-Activity contexts still
                    // show it.
                    if (!(context is Activity && context.isFinishing())) {
                        VipDialogHelper.showVipDialog(
                            context, VipDlgContentView.DialogInfo(context.getString(R.string.vip_excel_tip)
                                ,context.getString(R.string.vip_excel_positive), null, source.toInt()),
                            ExcelVipDialogAction(context, source)
                        )
                    }
                }

                60012005 -> {
                    ToastUtil.show(R.string.common_need_login_tip)
                    CommonUtils.showLoginDialogDefault(context as Activity, null, 1)
                }

                else -> ToastUtil.show(R.string.ocr_fail_tip)
            }
        }else {
            when (code) {
                60012002 -> {
                    showVipDialog(context,source)
                }

                60012003 -> {
                    ToastUtil.show(R.string.vip_times_over_tip)
                }
                60012004 -> {
                    showVipDialog(context,source)
                }

                60012005 -> {
                    ToastUtil.show(R.string.common_need_login_tip)
                    LoginActivity.start(context)
                }

                else -> {
                    Logger.e("OCRWrapper", "ocr failed, error: $error")
                    ToastUtil.show(R.string.ocr_fail_tip)
                }
            }
        }
        // Runs after every branch, so the caller always gets an empty list with the original code,
        // even when a dialog or login screen opened.
        block(emptyList(),code)
    }

    /**
     * Unlike the table path, this passes no dialog action.
     */
    private fun showVipDialog(context: Context, source: Byte) {
        VipDialogHelper.showVipDialog(
            context, VipDlgContentView.DialogInfo(context.getString(R.string.ocr_use_out_of_tip),
                context.getString(R.string.open_vip), null, source.toInt())
        )
    }
}
