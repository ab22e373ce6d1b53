/*
 * Wires the print home screen's entry tiles to their actions. PrintEnterAdapter binds each
 * PrintCategoryPageVM through the base adapter, then attaches a PrintEnterClickListener that holds
 * the adapter, the item and the binding. handleItemClick is the static entry point the listener
 * can call. It logs a print event, then switches on the item's numeric type to open a file
 * chooser, the image picker, the camera or a conversion screen.
 */
package com.cf.jgpdf.modules.tabprint.adapter

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorActivity
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import com.cf.jgpdf.modules.tabprint.PrintSelectFileActivity
import app.print.holder.PrintEnterClickListener
import app.print.page.PrintCategoryPageVM
import app.stats.PrintEvent
import app.util.AppContextHolder

class PrintEnterAdapter: BindingRecyclerViewAdapter<PrintCategoryPageVM>() {
    override fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: PrintCategoryPageVM) {
        val data = item
        super.bindItem(binding, variableId, layoutRes, position, data)
        // The listener is set after super.bindItem, so each rebind replaces the click target with
        // the current item rather than keeping the one from a recycled row.
        binding.root.setOnClickListener(PrintEnterClickListener(this, data, binding))
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun handleItemClick(adapter: PrintEnterAdapter, data: PrintCategoryPageVM, binding: ViewDataBinding) {
            PrintEvent.reportPrint(2, 2)
            // This cast throws if the row's context is not an Activity, and every branch below
            // needs an Activity to launch screens.
            val activity = binding.root.context as Activity
            // Types 1, 4 and 5 open the same file chooser with different titles and source tags
            // ("", "wechat" and "qq"). Any type not listed does nothing after the event is logged.
            when(data.data.type) {
                1 -> PrintSelectFileActivity.launch(activity,
                    AppContextHolder.get().getString(R.string.print_all_file), "")
                2 -> {
                    // Only the first picked image is previewed, and an empty result opens nothing.
                    val imagePicker = ImagePicker2.create(activity) { arrayList ->
                        if (arrayList.size > 0) {
                            PrintPreviewActivity.start(activity, arrayList[0].path)
                        }
                    }
                    imagePicker.config.run {
                        showCamera = false
                        showGif = false
                        multiSelect = true
                        // This keeps the limit at 1 or more: maxCount 9 gives 9, and maxCount 0
                        // gives 1.
                        selectLimit = if (1 < maxCount) maxCount else 1
                    }
                    imagePicker.start()
                }
                4 -> {
                    PrintSelectFileActivity.launch(activity, AppContextHolder.get().getString(R.string.print_wx_file), "wechat")
                }
                5 -> {
                    PrintSelectFileActivity.launch(activity, AppContextHolder.get().getString(R.string.print_qq_file), "qq")
                }
                6 -> {
                    val intent = Intent(activity, RenneLorActivity::class.java)
                    intent.putExtra("extra_convert_type", ConvertType.NONE)
                    intent.putExtra("extra_show_type", 2)
                    activity.startActivity(intent)
                }
                3 -> {
                    PhotoGraphActivity.startTakePicture(activity, Mode.PictureMode.ID_CARD)
                }
            }
        }

    }


}
