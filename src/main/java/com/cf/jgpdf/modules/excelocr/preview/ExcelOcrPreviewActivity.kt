/*
 * Shows an Excel OCR result in a web page loaded from the app's bundled assets, under a bottom bar
 * with export-to-Excel, export-to-PDF and finish buttons. startWebActivity packs the web params,
 * the file id and a finish-button flag into the intent, and onCreate reads them back, registers an
 * ExcelModel for that file id with the JS bridge and starts an asynchronous query for the result
 * bean. Excel export is gated by a VIP dialog until one save succeeds; after that, vipUsed lets
 * later taps share directly. Every export needs resultBean to have arrived first.
 */
package com.cf.jgpdf.modules.excelocr.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.util.CommonUtils
import app.stats.DocumentEvent
import app.vip.dialog.TalroTorVipPermission
import app.vip.dialog.ExportExcelVipPermission
import app.web.bridge.JsBridge
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.ui.widget.AlphaTextView
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtil
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.modules.web.module.ExcelModel
import com.cf.jgpdf.repo.bean.ExcelResultBean
import unnamed.ExcelOcrPreviewClickListener

class ExcelOcrPreviewActivity : JsSupportWebActivity() {
    var fileId = ""
    // Set once an export has passed the VIP check, later exports skip it
    private var vipUsed = false
    var resultBean: ExcelResultBean? = null

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads back.
         */
        fun startWebActivity(context: Context, itemId: String, title: String, needFinishBtn: Boolean) {
            val webBean = CommonUtils.buildWebParams {
                it.url = "file:///android_asset/excel/index.html"
                it.title = title
            }
            context.startActivity(Intent(context, ExcelOcrPreviewActivity::class.java).apply {
                putExtra("web_param", webBean)
                putExtra("item_db_file_id", itemId)
                putExtra("extra_need_finish_btn", needFinishBtn)
                // Starting an activity from a non-Activity context needs NEW_TASK, or Android
                // refuses the launch.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            })
        }

        /**
         * Passes the permission through so that shareExcel can report it as shown once the first
         * save succeeds.
         */
        private fun exportExcel(activity: ExcelOcrPreviewActivity, permission: ExportExcelVipPermission?) {
            activity.shareExcel(permission)
        }

        /**
         * Shows the VIP dialog; only its callback starts ResultPageActivity to convert the path to
         * PDF, passing the dialog's extra through unchanged.
         */
        fun exeTalroTor(activity: ExcelOcrPreviewActivity, path: String) {
            TalroTorVipPermission().showDialog(activity) { _, extra ->
                ResultPageActivity.startConvertPath(activity, path, DocSuffix.PDF, ConvertType.EXCEL_2_PDF, extra)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomBar = LayoutInflater.from(this).inflate(R.layout.excel_ocr_preview_bottom_bar, null, false)
        val export2Excel = bottomBar.findViewById<AlphaTextView>(R.id.export_2_excel)
                ?: throw NullPointerException("Missing required view with ID: export2Excel")
        val export2Pdf = bottomBar.findViewById<AlphaTextView>(R.id.export_2_pdf)
                ?: throw NullPointerException("Missing required view with ID: export2Pdf")
        val finishBtn = bottomBar.findViewById<AlphaTextView>(R.id.finish)
                ?: throw NullPointerException("Missing required view with ID: finish")
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException here.
        addBottomBarView(bottomBar as LinearLayout)
        export2Pdf.setOnClickListener(ExcelOcrPreviewClickListener(0, this))
        export2Excel.setOnClickListener {
            // After one successful export, taps share straight away and nothing is reported
            // against a permission.
            if (vipUsed) {
                shareExcel(null)
            } else {
                val permission = ExportExcelVipPermission()
                permission.showDialog(this) { _, _ ->
                    exportExcel(this, permission)
                    DocumentEvent.reportDocument(4, 3)
                }
            }
        }
        finishBtn.run {
            setOnClickListener(ExcelOcrPreviewClickListener(1, this@ExcelOcrPreviewActivity))
            // Hidden unless the caller passed true, since the extra defaults to false.
            visibility = if (intent.getBooleanExtra("extra_need_finish_btn", false)) View.VISIBLE else View.GONE
        }

        // Throws if the activity was started without this extra, so launch it through
        // startWebActivity.
        fileId = intent.getStringExtra("item_db_file_id")!!
        JsBridge.registerModule(ExcelModel(fileId))
        // The query answers through a callback, so resultBean stays null until it fires.
        ExcelOcrUtil.query(fileId) {
            resultBean = it
        }

        DocumentEvent.reportDocument(4, 1)
    }

    private fun shareExcel(permission: ExportExcelVipPermission?) {
        // A tap that comes before the query result arrives does nothing, not even showing the
        // progress dialog.
        val bean = resultBean ?: return
        val dialog = AwesomeDialog.MessageBuilder(this).build()
        dialog.show()
        ExcelOcrUtil.saveExcel(bean) {
            dialog.dismiss()
            // An empty path counts as a failed save: nothing is shared and vipUsed stays false, so
            // the next tap shows the VIP dialog again.
            if (it.isNotEmpty()) {
                if (!vipUsed) {
                    permission?.reportShown()
                    vipUsed = true
                }
                val store = GCoreWrapper.instance.mellaZoStore
                store.shareFile(this, it, 8)
            }
        }
    }
}
