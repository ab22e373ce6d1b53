/*
 * Shows a file before printing and reports what happened to a print job once the user returns.
 * start opens the activity only when X5 is ready, and otherwise shows a cancelable loading dialog
 * and registers a PrintPreviewOpener on the "event_x5_install" bus until that dialog is dismissed.
 * initViews reads the path and an optional template from the intent, fills the view model, derives
 * a title from the file name, and picks image display or the TBS reader by trying to decode the
 * image bounds. onResume checks the view model's printJob state, shows a toast, reports an event
 * and clears the job so each result is handled once.
 */
package com.cf.jgpdf.modules.tabprint

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import app.util.file.FileManager
import app.image.ImageLoader
import app.print.tab.PrintPreviewCloseListener
import app.print.tab.PrintPreviewOpener
import app.reader.ReaderViewHierarchyListener
import app.reader.X5State
import app.stats.PrintEvent
import app.common.CurrentFile
import app.util.Logger
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.PrintPreviewActivityBinding
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintPreviewVM
import com.cf.jgpdf.tbs.OfficeReadView
import com.tencent.smtt.sdk.TbsReaderView
import java.util.Locale

class PrintPreviewActivity : BaseBindingActivity<PrintPreviewActivityBinding,PrintPreviewVM>() {

    companion object {
        /**
         * Tracks the single loading dialog shown while X5 initializes; its dismiss listener resets
         * it to null.
         */
        var loadingDialog: AwesomeDialog? = null

        fun start(
                activity: Context,
                filePath: String,
                templateInfo: PrintTemplateInfo? = null
        ) {
            if (X5State.x5Ready) {
                val intent = Intent(activity, PrintPreviewActivity::class.java)
                intent.putExtra("filePath", filePath)
                intent.putExtra("extra_template_info", templateInfo)
                activity.startActivity(intent)
            } else {
                val builder = AwesomeDialog.MessageBuilder(activity)
                builder.withMessage("正在初始化")
                builder.cancelable = true
                loadingDialog = builder.build()
                val opener = PrintPreviewOpener(activity, filePath, templateInfo)
                loadingDialog?.show()
                // observeForever is not tied to a lifecycle, so the opener keeps receiving install
                // events until this listener removes it when the dialog is dismissed.
                loadingDialog?.setOnDismissListener {
                    loadingDialog = null
                    com.jeremyliao.liveeventbus.LiveEventBus.get("event_x5_install", Boolean::class.javaObjectType).removeObserver(opener)
                }
                com.jeremyliao.liveeventbus.LiveEventBus.get("event_x5_install", Boolean::class.javaObjectType).observeForever(opener)
            }
        }
    }

    /**
     * Both extras are read lazily from the launching intent; filePath is null if the extra is
     * missing.
     */
    private val filePath by lazy {
        intent.getStringExtra("filePath")
    }
    private val templateInfo by lazy {
        intent.getParcelableExtra<PrintTemplateInfo>("extra_template_info")
    }

    override fun initViews() {
        val titleBar = binding.titleBar
        // Strips the directory and extension, e.g. "/sdcard/docs/report.pdf" gives slash 12, dot
        // 19 and "report"; in "/sdcard/a.b/file" the dot comes before the last slash, so only the
        // directory is cut and "file" remains; a path with no slash after index 0 is kept whole.
        var fileName = filePath
        // isEmpty also matches null, so a missing path gives an empty title.
        if (TextUtils.isEmpty(fileName)) {
            fileName = ""
        } else {
            val slashIndex = fileName.lastIndexOf('/')
            val dotIndex = fileName.lastIndexOf('.')
            if (slashIndex > 0) {
                fileName = if (dotIndex > 0 && slashIndex <= dotIndex) {
                    fileName.substring(slashIndex + 1, dotIndex)
                } else {
                    fileName.substring(slashIndex + 1)
                }
            }
        }
        titleBar.title = fileName
        titleBar.setBackIcon(
                PrintPreviewCloseListener(
                        this
                ), R.drawable.common_icon_back
        )

        val viewModel =viewModel
        viewModel.docPath = filePath
        val info = templateInfo
        // The template is only set when one was passed, so otherwise the view model keeps its own
        // value.
        if (info != null) {
            viewModel.templateInfo = info
        }
        val suffix = TalroTorHelper.getSuffixFromName(
                FileManager.getExtension(filePath).toLowerCase(Locale.getDefault())
        )
        // Printing is enabled only for image or PDF suffixes; other files can still be previewed.
        viewModel.printReady.set(
                TalroTorHelper.isImageSuffix(suffix) || TalroTorHelper.isPdfSuffix(suffix)
        )

        val readView = binding.readView;
        // Marks the content as shown once the reader asks to close, and the image branch below
        // also uses this.
        readView.listener = object : OfficeReadView.ReaderListener {
            override fun onCloseRequested() {
                viewModel.contentShown.set(true)
            }
        }

        // A file whose bounds can be decoded is shown as an image, anything else goes to the TBS reader
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds only the header is read and no pixels are allocated; outWidth
        // stays -1 when the file cannot be decoded as an image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val isImage = options.outWidth != -1
        // The current reader is stopped and all children are removed, so only the chosen view is
        // left in readView.
        readView.reader.onStop()
        readView.removeAllViews()
        if (isImage) {
            readView.addView(readView.imageView)
            ImageLoader.loadImage(
                    filePath, readView.imageView, ScaleType.NONE,
                    R.drawable.imagepicker_image_placeholder, R.drawable.imagepicker_image_placeholder
            )
            // The image path calls the listener directly, so contentShown is set true as soon as the
            // image load starts.
            readView.listener?.onCloseRequested()
        } else {
            // The TBS branch creates a fresh reader in place of the one stopped above.
            readView.reader = TbsReaderView(readView.context, readView)
            readView.reader.setOnHierarchyChangeListener(ReaderViewHierarchyListener())
            readView.addView(readView.reader)
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            bundle.putString("tempPath", CurrentFile.tempPath)
            // preOpen checks whether the extension is supported; if not, only an error is logged,
            // the reader stays empty and contentShown is not set.
            if (readView.reader.preOpen(FileManager.getExtension(filePath), false)) {
                readView.reader.openFile(bundle)
            } else {
                Logger.error("TbsReaderView", "Type is not support")
            }
        }
    }

    /**
     * Clearing the listener and the print job keeps later callbacks from reaching this destroyed
     * activity or its view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        val readView = binding.readView
        readView.reader.onStop()
        readView.listener = null
        viewModel.printJob = null
    }

    /**
     * States are checked in order: cancelled, then failed, then started, completed or queued; each
     * of these shows a toast, reports an event and clears the job, while a job in any other state
     * stays set and is checked again on the next resume.
     */
    override fun onResume() {
        super.onResume()
        val printJob = viewModel.printJob
        if (printJob != null) {
            if (printJob.isCancelled) {
                val string = getString(R.string.print_cancel_text)
                ToastUtil.show(string)
                viewModel.printJob = null
                PrintEvent.reportPrint(3, 0, 3)
            } else if (printJob.isFailed) {
                val string = getString(R.string.print_fail_text)
                ToastUtil.show(string)
                viewModel.printJob = null
                PrintEvent.reportPrint(3, 0, 2)
            } else if (printJob.isStarted || printJob.isCompleted || printJob.isQueued) {
                val string = getString(R.string.print_doing_text)
                ToastUtil.show(string)
                viewModel.printJob = null
                PrintEvent.reportPrint(3, 0, 1)
            }
        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.print_preview_activity
    }

    override fun getBindingVariableId(): Int {
        return 12
    }
}
