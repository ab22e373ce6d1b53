/*
 * Shows the list of stored Excel OCR results and opens a preview for the tapped one. onCreate
 * binds the layout to ExcelOcrRecordVM, then hands ExcelOcrUtilQueryAll1 and a list callback to
 * runInBackground. The callback, wrapped in TaskExecutor.runOnMain, rebuilds the view model's
 * items from the records, updates the empty flag and refreshes the adapter. Each row holds one
 * shared ItemClickCallback that routes taps to startPreview.
 */
package com.cf.jgpdf.modules.excelocr.excelocrrecord

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.base.task.TaskExecutor
import app.core.main.modules.excel.record.ItemClickCallback
import app.util.rx.runInBackground
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.ExcelOcrRecordActivityBinding
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtilQueryAll1
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtilQueryAll2
import com.cf.jgpdf.modules.excelocr.preview.ExcelOcrPreviewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExcelOcrRecordActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startPreview(activity: ExcelOcrRecordActivity, fileId: String, itemTitle: String) {
            ExcelOcrPreviewActivity.startWebActivity(activity, fileId, itemTitle, false)
        }

        @JvmStatic
        fun finishActivity(activity: ExcelOcrRecordActivity) {
            activity.finish()
        }
    }

    lateinit var viewBinding: ExcelOcrRecordActivityBinding
    lateinit var curVM: ExcelOcrRecordVM

    /**
     * Ends the activity directly, without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ExcelOcrRecordActivityBinding.inflate(LayoutInflater.from(this))
        // The view model must exist before binding, because the layout reads vm for items, adapter
        // and the empty state.
        curVM = ViewModelProviders.of(this).get(ExcelOcrRecordVM::class.java)
        viewBinding.vm = curVM
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)

        viewBinding.titleBar.also {
            it.setTitle(R.string.excel_ocr_record)
            it.setBackIcon({ finishActivity(this) }, R.drawable.common_icon_back)
        }

        val t1 = resources.getString(R.string.common_device_storage)
        viewBinding.tabBar.updateData(
            arrayListOf(
                t1,
                "Scan",
                "excel"
            )
        )
        viewBinding.tabBar.allowItemClick = false

        // The callback clears items first, so a repeated delivery replaces rows instead of adding
        // duplicates.
        runInBackground(ExcelOcrUtilQueryAll1, ExcelOcrUtilQueryAll2 { list ->
            TaskExecutor.runOnMain {
                val vm = curVM
                vm.items.clear()
                val itemClick = object : ItemClickCallback {
                    override fun onItemClick(itemId: String, itemTitle: String) {
                        startPreview(this@ExcelOcrRecordActivity, itemId, itemTitle)
                    }
                }

                // Title and subtitle both come from the same createTime millis in the device time
                // zone, so they always show the same moment. The title uses dots between time
                // fields, while the subtitle uses slashes and colons.
                list.forEach {
                    val str =
                        SimpleDateFormat("yyyyMMdd_HH.mm.ss", Locale.SIMPLIFIED_CHINESE).format(
                            Date(it.createTime)
                        )
                    val ft =
                        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(
                            Date(it.createTime)
                        )
                    vm.items.add(
                        ExcelOcrRecordItemVM(
                            itemId = it.fileId,
                            iconRes = R.drawable.common_doc_type_excel,
                            itemTitle = "Excel_$str",
                            itemSubTitle = ft,
                            itemClickCb = itemClick
                        )
                    )
                }
                // The empty flag and the adapter refresh come after the loop, so they see the
                // finished list; an empty result shows the empty state.
                vm.isEmpty.set(vm.items.isEmpty())
                vm.adapter.notifyDataSetChanged()
            }
        })
    }
}
