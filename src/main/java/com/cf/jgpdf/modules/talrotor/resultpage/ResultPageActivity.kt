/*
 * Starts a document conversion and shows its progress and result. The companion entry points check
 * login and file size, then pack the file list, target suffix, conversion type and other values
 * into intent extras. initData reads these back into ResultViewModel, builds the display name and
 * result path, and starts one of three conversion routes using callback objects built on the view
 * model. Between real progress reports, a Handler moves the bar forward one step every
 * progressDelay ms and stops at fixed checkpoints. updateProgress, the tick loop and onPause all
 * use the progress field, and onDestroy clears queued ticks and animators.
 */
package com.cf.jgpdf.modules.talrotor.resultpage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.base.task.TaskExecutor
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.databinding.TalroTorResultActivityBinding
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.view.LargeLimitDlgContentView
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.vippermission.HumanVipDlg
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import app.stats.TalroTorEvent
import com.cf.jgpdf.user.User
import app.common.CurrentFile
import app.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ResultPageClickListener
import resultpage.listeners.ArchiveTaskCallback
import resultpage.listeners.ConvertTaskCallback
import resultpage.listeners.LargeLimitDlgListener
import resultpage.listeners.ProgressObserver
import resultpage.listeners.ResultRecordListener
import resultpage.listeners.ResultTaskCallbackB
import resultpage.listeners.ResultTaskCallbackC
import java.io.File

/**
 * 转换结果页
 */
class ResultPageActivity : BaseBindingActivity<TalroTorResultActivityBinding, ResultViewModel>() {
    var enterAnimatorSet: AnimatorSet? = null
    /**
     * Kept in a field so onDestroy can cancel the finishing animation if the page closes while it
     * runs.
     */
    var convertedAnimatorSet: AnimatorSet? = null
    @JvmField var progress = 0

    // 是否转换成功
    var convertState = 1 // 1：转换中 2:转换成功
    /**
     * Milliseconds between automatic one-step advances of the bar.
     */
    var progressDelay = 900L

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.doc_convert_result_activity
    override fun getVariableId(): Int = 12

    /**
     * Each delayed message 1 runs advanceProgress, which queues the next message, so the ticks
     * repeat until a checkpoint is reached or the messages are removed.
     */
    private val progressHandler = Handler(Handler.Callback {
        advanceProgress()
        return@Callback false
    })

    companion object {
        // Builds one FILE item per picked image and opens the page for image-to-PDF; unlike start
        // it does no login or size check, and it reports the event after launching.
        fun startConvertImages(activity: Activity, imgList: ArrayList<Image>, adScene: String?) {
            val fileList = ArrayList<FileItemBean>()
            imgList.forEach {
                fileList.add(FileItemBean(it.path, FileType.FILE))
            }
            launchResultPage(
                activity,
                fileList,
                DocSuffix.PDF,
                ConvertType.PIC_2_PDF,
                adScene = adScene
            )
            TalroTorEvent.reportTalroTor(
                ConvertType.PIC_2_PDF.ordinal,
                4,
                1,
                0
            )
        }

        fun startConvertPath(
            activity: Activity,
            srcFilePath: String,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            adScene: String?
        ) {
            start(
                activity,
                FileItemBean(
                    srcFilePath,
                    FileType.FILE
                ),
                targetDocSuffix,
                convertType,
                adScene
            )
        }

        // Single-file entry point: tourists are sent to login, files over the limit are refused,
        // and only then is the page launched. The limit is in megabytes from the remote config and
        // falls back to 10 for both VIP and other users when the config is missing.
        fun start(
            activity: Activity,
            bean: FileItemBean,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            adScene: String?
        ) {
            if (User.instance.isTourist()) {
                ToastUtil.show(R.string.common_need_login_tip)
                LoginActivity.start(activity)
                TalroTorEvent.reportTalroTor(
                    convertType.ordinal,
                    1,
                    1,
                    (bean.fileLength / 1024).toInt(),
                    "",
                    0,
                    5,
                    bean.filePath
                )
                return
            }
            val sizeLimit = if (User.instance.isVip()) {
                MellaZoCenter.instance.getTalroTorConf()?.convertVIPSize ?: 10
            } else {
                MellaZoCenter.instance.getTalroTorConf()?.convertSize ?: 10
            }
            // Example: with a limit of 10, a 12 MB file (12,582,912 bytes) exceeds 10,485,760, so
            // a VIP gets a toast naming the limit and any other user gets the large-file bottom
            // sheet; a file of exactly 10 MB passes because the test is strictly greater.
            if (bean.fileLength > 1024 * 1024 * sizeLimit) {
                if (User.instance.isVip()) {
                    val msg = String.format(
                        activity.getString(R.string.convert_failed_for_too_large),
                        sizeLimit
                    )
                    ToastUtil.show(msg)
                    return
                }
                TalroTorEvent.reportTalroTor(
                    convertType.ordinal,
                    1,
                    1,
                    (bean.fileLength / 1024).toInt(),
                    "",
                    0,
                    1,
                    bean.filePath
                )
                val contentView = LargeLimitDlgContentView(activity, null, 0)
                val dlg =
                    BottomSheetDialog(activity, R.style.AwesomeUI_BSDialog_TransparentModal)
                dlg.setContentView(contentView)
                // The callback receives the same dialog instance that hosts the content view.
                contentView.callBack = LargeLimitDlgListener(dlg)
                dlg.show()
                return
            }
            TalroTorEvent.reportTalroTor(
                convertType.ordinal,
                1,
                1,
                (bean.fileLength / 1024).toInt(),
                "",
                0,
                1,
                bean.filePath
            )
            launchResultPage(
                activity,
                arrayListOf(bean),
                targetDocSuffix,
                convertType,
                adScene = adScene
            )
        }

        // The extra keys must match those read in initData; initData stores the ad scene in
        // outputPath and convertSize in index. fileFrom defaults to 1 here and in initData.
        fun launchResultPage(
            activity: Activity,
            fileList: ArrayList<FileItemBean>,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            fileFrom: Byte = 1,
            convertSize: Int = 0,
            adScene: String? = null
        ) {
            val intent = Intent(activity, ResultPageActivity::class.java)
            intent.putParcelableArrayListExtra("extra_file_item", fileList)
            intent.putExtra("target_doc_suffix", targetDocSuffix)
            intent.putExtra("extra_convert_type", convertType)
            intent.putExtra("extra_convert_size", convertSize)
            intent.putExtra("extra_file_from", fileFrom)
            intent.putExtra("extra_ad_scene", adScene)
            activity.startActivity(intent)
        }

        fun showVipDlg(context: ResultPageActivity) {
            // dlg is declared before the listener so close() can reach the dialog created after
            // it; the primary and secondary callbacks do nothing here.
            var dlg: Dialog? = null
            val listener = object : HumanVipDlgView.Listener {
                override fun onPrimaryClick() {
                }

                override fun onSecondaryClick() {
                }

                override fun close() {
                    dlg?.dismiss()
                }
            }
            val dialog = HumanVipDlg(context, listener)
            dlg = dialog
            dialog.show()
        }
    }

    /**
     * A real report only moves the bar forward, and a lower or equal value is ignored. Either way
     * the tick loop restarts, so a report past a checkpoint lets the bar move again. Example: at
     * 19, updateProgress(25) sets 25 and the tick at once shows 26.
     */
    fun updateProgress(progress: Int) {
        if (progress > this.progress) {
            this.progress = progress
            binding.convertingView.setProgress(this.progress, false)
        }
        advanceProgress()
    }

    /**
     * Hides the converting views and shows the result view. 400 ms after showLoadSuccess is
     * called, the result panel and the record link appear, and the panel slides up from 100 px
     * below while fading in over 400 ms.
     */
    fun convertedHandle() {
        binding.convertingContainer.visibility = View.GONE
        binding.convertingView.visibility = View.GONE
        binding.convertedView.visibility = View.VISIBLE
        binding.convertedView.showLoadSuccess()
        TaskExecutor.runDelayed(400) {
            binding.convertedContainer.visibility = View.VISIBLE
            binding.txtGoToRecord.visibility = View.VISIBLE
            val animator1 =
                ObjectAnimator.ofFloat(
                    binding.convertedContainer,
                    "translationY",
                    100f,
                    0f
                )
            val animator2 =
                ObjectAnimator.ofFloat(binding.convertedContainer, "alpha", 0f, 1f)
            convertedAnimatorSet = AnimatorSet()
            convertedAnimatorSet?.playTogether(animator1, animator2)
            convertedAnimatorSet?.duration = 400
            convertedAnimatorSet?.start()
        }
    }

    /**
     * Reads the extras under the keys launchResultPage writes; an empty file list closes the page
     * before any conversion starts.
     */
    override fun initData() {
        viewModel.convertType =
            intent.getSerializableExtra("extra_convert_type") as ConvertType
        viewModel.outputSuffix =
            intent.getSerializableExtra("target_doc_suffix") as DocSuffix
        viewModel.fileItems = intent.getParcelableArrayListExtra("extra_file_item")
        viewModel.mode = intent.getByteExtra("extra_file_from", 1)
        viewModel.outputPath = intent.getStringExtra("extra_ad_scene")
        viewModel.index = intent.getIntExtra("extra_convert_size", 0)
        if (viewModel.fileItems.size <= 0) {
            finish()
            return
        }
        val name = StringBuffer()
        // Up to three names are joined with newlines. With five files a to e, the text is a, b,
        // .., e on four lines, and the middle files are skipped.
        if (viewModel.fileItems.size <= 3) {
            for (i in 0 until viewModel.fileItems.size) {
                name.append(viewModel.fileItems[i].fileFullName)
                if (i < viewModel.fileItems.size - 1) {
                    name.append("\n")
                }
            }
        } else {
            // 超过三个文件时只显示前两个和最后一个
            for (i in 0 until viewModel.fileItems.size) {
                if (i < 2) {
                    name.append(viewModel.fileItems[i].fileFullName)
                    name.append("\n")
                } else if (i == 2) {
                    name.append("..")
                    name.append("\n")
                } else if (i == viewModel.fileItems.size - 1) {
                    name.append(viewModel.fileItems[i].fileFullName)
                }
            }
        }
        viewModel.fileName.set(name.toString())

        // Image-to-PDF uses the start time plus the suffix, which matches the file path built
        // below; the other routes use the view model's buildFileName, with flag 1 for PDF-to-image
        // and 0 otherwise.
        when (viewModel.convertType.ordinal) {
            ConvertType.PIC_2_PDF.ordinal -> {
                viewModel.resultPath.set(
                    "${viewModel.startTime}.${viewModel.outputSuffix.string}"
                )
            }
            ConvertType.PDF_2_PIC.ordinal -> {
                viewModel.resultPath.set(
                    viewModel.buildFileName(
                        1
                    )
                )
            }
            else -> {
                viewModel.resultPath.set(
                    viewModel.buildFileName(
                        0
                    )
                )
            }
        }
        // PDF-to-image produces a folder, so it gets a folder icon; every other type shows a file
        // icon for the output suffix.
        binding.imgTargetFile.setImageResource(
            TalroTorHelper.getFileIconRes(
                if (viewModel.convertType == ConvertType.PDF_2_PIC) FileType.FOLDER else FileType.FILE,
                viewModel.outputSuffix
            )
        )

        // 开始转换
        when (viewModel.convertType.ordinal) {
            ConvertType.PIC_2_PDF.ordinal -> {
                val imgPaths = arrayListOf<String>()
                for (item in viewModel.fileItems) {
                    imgPaths.add(item.filePath)
                }
                // The output goes into CurrentFile.dirPath under the same startTime name shown as
                // resultPath, so the shown name and the written file match.
                val resultPdfFullPath =
                    CurrentFile.dirPath + File.separator + viewModel.startTime + "." + viewModel.outputSuffix.string
                viewModel.pdfConvertClient.setProgressListener(ResultTaskCallbackB(viewModel))
                viewModel.pdfConvertClient.convertImageToPdf(
                    imgPaths,
                    resultPdfFullPath,
                    ConvertTaskCallback(viewModel),
                    ""
                )
            }
            ConvertType.PDF_2_PIC.ordinal -> {
                // index holds the value sent as convertSize at launch and is passed on as the
                // conversion size.
                val convertSize = viewModel.index
                viewModel.pdfConvertClient.setProgressListener(ResultTaskCallbackC(viewModel))
                viewModel.pdfConvertClient.convertPdfToImage(
                    viewModel.fileItems[0].filePath,
                    ArchiveTaskCallback(viewModel),
                    convertSize
                )
            }
            else -> {
                // Other types reset the progress LiveData to 0 and convert only the first file
                // through the data manager; outputPath here holds the ad-scene extra.
                val convertType = viewModel.convertType
                viewModel.progress.postValue(0)
                viewModel.coreConfig.convertDataMgr.doConvert(
                    viewModel.fileItems[0],
                    viewModel.outputSuffix,
                    convertType,
                    viewModel.mode,
                    viewModel.outputPath,
                    ResultRecordListener(viewModel)
                )
            }
        }
        // Starts the tick loop right away, so the bar moves before the first real report.
        advanceProgress()
    }

    override fun initListener() {
        // Each control gets its own integer code on one shared listener class, which also receives
        // the activity.
        binding.titleBar.setBackIcon(ResultPageClickListener(0, this))
        binding.shareButton.setOnClickListener(ResultPageClickListener(1, this))
        binding.previewButton.setOnClickListener(ResultPageClickListener(2, this))
        binding.txtGoToRecord.setOnClickListener(ResultPageClickListener(3, this))
        binding.humanConvertButton.setOnClickListener(ResultPageClickListener(4, this))

        // Progress posted to the view model reaches the page through this observer, which is tied
        // to the activity's lifecycle.
        viewModel.progress.observe(this, ProgressObserver(this))
    }

    /**
     * Any queued tick is cancelled first, so at most one is pending. When isPdfPicConvert() is
     * false, the bar stops at 19, 29 and from 89, and never moves from -1; otherwise it stops only
     * at 98. Example: from 17, two ticks give 18 and then 19, and the loop waits there for
     * updateProgress.
     */
    private fun advanceProgress() {
        progressHandler.removeMessages(1)
        if (!viewModel.isPdfPicConvert()) {
            if (progress == -1 || progress == 19 || progress == 29 || progress >= 89) {
                return
            }
        } else {
            if (progress == 98) {
                return
            }
        }
        progress += 1
        binding.convertingView.setProgress(progress, false)
        progressHandler.sendEmptyMessageDelayed(1, progressDelay)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // The back tip is shown only when the page is really finishing, convertState is not 2
            // and the bar is within 0..99.
            if (convertState != 2 && progress in 0..99) {
                ToastUtil.show(R.string.doc_convert_back_tip)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing queued ticks keeps advanceProgress from touching the binding after destruction,
        // and the animators are cancelled for the same reason.
        progressHandler.removeMessages(1)
        enterAnimatorSet?.cancel()
        convertedAnimatorSet?.cancel()
    }
}
