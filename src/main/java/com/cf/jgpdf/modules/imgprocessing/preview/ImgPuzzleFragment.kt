/*
 * Shows the preview of processed pictures and lets the user open the editor, save, remove the
 * watermark and run text recognition. initData reads the pictures and mode from the
 * activity-scoped ImgProcessingVM, which sibling fragments share, groups them into the puzzle view
 * model's pictureList by mode, builds the page list and starts bulk cutting, which redraws the
 * adapter when it finishes. initListener wires the view-model events: save results open the
 * archive screen or a login or VIP flow, close events offer watermark removal, and the recognize
 * button passes login and VIP checks before startRecognize. startRecognize archives the pictures,
 * keeps the archive response and OCR results in fields, and reuses cached results when nothing was
 * adjusted.
 */
package com.cf.jgpdf.modules.imgprocessing.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.ImgFragmentPuzzleBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.archive.ArchiveActivity
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.imgprocessing.edit.control.ImgEditController
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.CreateSynthesisListAction
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import app.image.OCRWrapper as OcrWrapper
import app.config.base.ui.page.back.BackPressHandler
import app.core.common.ui.page.backpress.BackPressUtil
import app.puzzle.actions.HomeNavigationListener
import app.puzzle.actions.RetakePhotoListener
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.modules.tabmine.VipPage
import app.vip.dialog.CertificateSaveVip
import com.cf.jgpdf.modules.vippermission.PreciseRecognize
import app.vip.dialog.VipDialogHelper
import com.cf.jgpdf.user.User
import app.util.ToastUtil
import app.core.main.util.ui.widget.dialog.CommonDialog
import com.eventbus.live.core.channel.LiveBus

class ImgPuzzleFragment : BaseBindingFragment<ImgFragmentPuzzleBinding, ImgPuzzleVM>(),
    BackPressHandler {
    var hasUnsavedChanges = false
    /**
     * Set from the last non-null response of exeArchiveOrCover in startRecognize. Its archiveId is
     * passed back on the next call, and a non-null value is one condition for reusing cached
     * results.
     */
    private var archiveResponse: ArchiveResponse? = null
    /**
     * Last non-empty OCR result. startRecognize reuses it when no picture's cut shape changed
     * since the previous run.
     */
    private var recognizeResults: ArrayList<RecognizeResult>? = null
    /**
     * Scoped to the activity, so it is the same instance the other processing fragments read and
     * write. The pictures and picture mode used here come from it.
     */
    val parentVM: ImgProcessingVM by lazy {
        ViewModelProviders.of(requireActivity()).get(ImgProcessingVM::class.java)
    }

    /**
     * Always returns true, marking the press as consumed. With hasUnsavedChanges set, handling
     * goes to BackPressUtil. Otherwise a cancelable dialog offers retaking photos or going home,
     * and both listeners receive this fragment.
     */
    override fun onBackPressed(): Boolean {
        if (hasUnsavedChanges) {
            return BackPressUtil.handleBack(this)
        }

        val context = requireContext()
        var dialog = CommonDialog(context)
        dialog.setTitle(getString(R.string.img_processing_hint))
        dialog.cancelable = true
        dialog.setMessage(getString(R.string.img_processing_back_message))
        dialog.addButton(
            getString(R.string.img_processing_back),
            ActionType.POSITIVE,
            RetakePhotoListener(this)
        )
        dialog.addButton(
            getString(R.string.comm_back_to_home),
            ActionType.NEGATIVE,
            HomeNavigationListener(this)
        )
        dialog.build().show()

        return true
    }

    override fun initData() {
        val vm = viewModel
        // Assigned before any picture helper runs, because the helpers and the synthesis action
        // read the parent through the child view model.
        vm.parentVM = parentVM
        binding.titleBar.setTitle(R.string.img_processing_preview)

        binding.recyclerView.setEnableScale(true)

        val pictures = vm.parentVM.pictures
        val exif = ArrayList<PictureBean>()

        val historyList = ArrayList<String>()
        vm.parentVM.apply {
            // ID_CARD sends every index to addPuzzlePicture. ACCOUNT_BOOK pairs pictures but
            // leaves an odd last one single. Every other mode adds each picture alone.
            when (pictureMode) {
                Mode.PictureMode.ID_CARD -> {
                    for (i in pictures.indices) {
                        vm.addPuzzlePicture(i, historyList, pictures, exif)
                    }
                }

                Mode.PictureMode.ACCOUNT_BOOK -> {
                    for (i in pictures.indices) {
                        // With 5 pictures, indices 0 to 3 go to addPuzzlePicture and index 4 goes
                        // to addSinglePicture. With 4 pictures, all four go to addPuzzlePicture.
                        if (i == (pictures.size - 1) && pictures.size % 2 != 0) {
                            vm.addSinglePicture(historyList, pictures, i, exif)
                        } else {
                            vm.addPuzzlePicture(i, historyList, pictures, exif)
                        }
                    }
                }

                else -> {
                    for (i in pictures.indices) {
                        vm.addSinglePicture(historyList, pictures, i, exif)
                    }
                }
            }
            // exif holds the beans the helpers filled in. It is assigned only after the loop, so
            // the synthesis action below sees the complete list.
            vm.pictureList = exif
        }
        // One laid-out page per entry, showing the pictures it names.
        CreateSynthesisListAction(vm).invoke()
        // Cutting runs on the parent's original pictures. The callback only redraws, so pages
        // already built show the cut results once cutting finishes.
        parentVM.imgEditController.bulkCutting(parentVM.pictures, true, {
            vm.adapter.notifyDataSetChanged()
        })
    }

    override val variableId: Int
        get() = 12

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.img_fragment_puzzle
    }

    override fun initView() {
    }

    override fun initListener() {
        // The title-bar icon goes through the activity's back handling, the same path the system
        // back button takes.
        binding.titleBar.setBackIcon(View.OnClickListener { requireActivity().onBackPressed() })

        // Each toggle event opens the editor on top of this fragment.
        viewModel.toggleEvent.observe(this, Observer {
            openEditFragment(this)
        })

        // A post from anywhere on this LiveBus channel triggers a redraw. The Boolean value itself
        // is not read.
        LiveBus.get("img_processing_refresh_puzzle", Boolean::class.javaObjectType)
            .observe(this, Observer<Boolean> {
                viewModel.adapter.notifyDataSetChanged()
            })

        // The event carries either an ArchiveResponse, which opens the archive screen, or true,
        // which starts a login or VIP save flow. False and any other type do nothing.
        viewModel.saveResultEvent.observe(this, Observer { result ->
            if (result is ArchiveResponse) {
                if (result.fileList.isNotEmpty()) {
                    // Prefers the first non-local file and falls back to the first entry, which
                    // exists because the list is non-empty. archiveId must be non-null or this
                    // throws.
                    var targetFileInfo = result.fileList.find {
                        !GCoreWrapper.getInstance().pathResolver.hasEditedFile(it)
                    }
                    ArchiveActivity.start(
                        requireActivity(),
                        targetFileInfo ?: result.fileList[0],
                        result.archiveId!!,
                        parentVM.pictureMode
                    )
                } else {
                    ToastUtil.showToast(getString(R.string.img_load_data_error))
                }
            } else if (result is Boolean && result) {
                // Tourists log in first, and a successful login only refreshes the watermark flag.
                // Members see the certificate VIP dialog, whose confirm runs clickSave;
                // reportShown is called in clickSave's completion.
                if (User.instance.isTourist) {
                    VipPage.launchLogin(requireActivity(), true, true, 0) {
                        if (it) {
                            refreshWatermark(this)
                        }
                    }
                } else {
                    val certificateSave = CertificateSaveVip()
                    certificateSave.showDialog(requireActivity(), true) { _, _ ->
                        viewModel.clickSave {
                            certificateSave.reportShown()
                        }
                    }
                }
            }
        })

        // The Boolean payload goes to handleRemoveWatermark, which acts only on true.
        viewModel.closeEvent.observe(this, Observer {
            handleRemoveWatermark(this, it)
        })

        binding.recognizeRoot.setOnClickListener {
            onRecognizeClick(this)
        }
    }


    /**
     * Refreshing on resume lets a login or VIP purchase made in another screen update the
     * watermark when the user returns.
     */
    override fun onResume() {
        super.onResume()
        updateWatermarkFlag()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateWatermarkFlag() {
        // The watermark shows exactly when the user is not a VIP.
        viewModel.showWatermark.set(!User.instance.isVip)
    }

    companion object {
        /**
         * Tourists are sent to login, and the flag refreshes only if login succeeds. Logged-in
         * users get a VIP dialog built from the watermark tip and positive-button strings.
         */
        private fun handleRemoveWatermark(activeFragment: ImgPuzzleFragment, it: Boolean) {
            if (it) {
                if (User.instance.isTourist) {
                    VipPage.launchLogin(activeFragment.requireActivity(), true, true, 0) {
                        if (it) {
                            refreshWatermark(activeFragment)
                        }
                    }
                } else {
                    val context = activeFragment.requireContext()
                    val desc = activeFragment.getString(
                        R.string.vip_pdf_watermark_tip,
                    )
                    val positiveBtn = activeFragment.getString(R.string.vip_pdf_watermark_positive)
                    val dialogInfo = VipDlgContentView.DialogInfo(desc, positiveBtn, null, 12)
                    VipDialogHelper.showVipDialog(context, dialogInfo)
                }
            }
        }

        private fun refreshWatermark(activeFragment: ImgPuzzleFragment) {
            activeFragment.updateWatermarkFlag()
        }

        /**
         * The editor is added into img_flayout_root while this fragment is hidden, not removed, so
         * its view and state survive. The back-stack entry makes a back press reveal it again.
         * commitAllowingStateLoss lets the commit go through after state was saved, but the
         * transaction may then be lost on restore.
         */
        private fun openEditFragment(activeFragment: ImgPuzzleFragment) {
            val fragment = ImgEditFragment()
            val transaction = activeFragment.parentFragmentManager.beginTransaction()
            transaction.add(R.id.img_flayout_root, fragment)
            transaction.hide(activeFragment)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        /**
         * Tourists get a toast and a login screen, and recognition does not continue afterwards.
         * Yearly VIPs go straight to precise recognition. Everyone else sees the
         * precise-recognition permission dialog, and its Boolean result chooses precise or plain
         * recognition.
         */
        private fun onRecognizeClick(activeFragment: ImgPuzzleFragment) {
            var user = User.instance
            if (user.isTourist) {
                ToastUtil.showToast(R.string.common_need_login_tip)
                VipPage.launchLogin(activeFragment.requireContext(), false, false, 0)
                return
            }

            if (user.isYearlyVip) {
                runRecognize(activeFragment, true)
                return
            }

            PreciseRecognize().showVipPermissionDlg(activeFragment.requireActivity()) {
                runRecognize(activeFragment, it)
            }
        }

        private fun runRecognize(activeFragment: ImgPuzzleFragment, isPrecise: Boolean) {
            activeFragment.run {
                startRecognize(isPrecise)
            }
        }
    }

    /**
     * The loading dialog stays up across mergePuzzleNoArchive, the archive call and recognition.
     * Every exit path of the callbacks below dismisses it.
     */
    private fun startRecognize(isPrecise: Boolean) {
        val activity = requireActivity()
        val loadingDialog = AwesomeDialog.MessageBuilder(activity).build()
        loadingDialog.show()
        viewModel.mergePuzzleNoArchive {
            // Recognition is skipped only when an archive exists, no picture has
            // cutShape.adjustChanged, and cached results are non-empty. For example, a second tap
            // without edits reuses the first results.
            var isNeedRecognize = true
            if (archiveResponse != null) {
                var cutOrTiltAdjusted = false
                if (parentVM.pictures.isNotEmpty()) {
                    cutOrTiltAdjusted = parentVM.pictures.any {
                        it.cutShape.adjustChanged
                    }
                }
                if (!cutOrTiltAdjusted && !recognizeResults.isNullOrEmpty()) {
                    isNeedRecognize = false
                }
            }

            val controller = ImgEditController(requireActivity())
            val pictureBeans = ArrayList<PictureBean>()
            // The parent's original pictures come first, then the puzzle pages, and this combined
            // list is what gets archived.
            pictureBeans.addAll(viewModel.parentVM.pictures)
            pictureBeans.addAll(viewModel.pictureList)
            controller.exeArchiveOrCover(
                archiveResponse?.archiveId,
                parentVM.getFileType(),
                pictureBeans,
                { isSuc, _, response ->
                    if (response != null) {
                        // A null response leaves the earlier one in place, so the archive id
                        // survives a call that returns nothing.
                        archiveResponse = response
                    }

                    // A failed call, or one with no archive at all, only closes the loading
                    // dialog.
                    if (isSuc && archiveResponse != null) {
                        if (isNeedRecognize) {
                            fun resultCallback(
                                recognizeResult: ArrayList<RecognizeResult>, fromType: Int) {
                                // An empty result closes the dialog and keeps the screen as it is.
                                // The cached results are left untouched.
                                if (recognizeResult.isEmpty()) {
                                    loadingDialog.dismiss()
                                    return
                                }
                                recognizeResults = recognizeResult
                                loadingDialog.dismiss()
                                // Opening the results and then finishing the activity ends the
                                // processing flow.
                                OcrResultActivity.start(requireActivity(), recognizeResult)
                                requireActivity().finish()
                            }

                            // Precise recognition maps five picture modes to their own scene
                            // strings. Other modes, and plain recognition, use "ocr".
                            val scene = if (isPrecise) {
                                when (parentVM.pictureMode) {
                                    Mode.PictureMode.DRIVER_LICENSE -> "ocr_driver"
                                    Mode.PictureMode.ACCOUNT_BOOK -> "ocr_residence"
                                    Mode.PictureMode.BUSINESS_LICENSE -> "ocr_bizlicense"
                                    Mode.PictureMode.BANK_CARD -> "ocr_bankcard"
                                    Mode.PictureMode.ID_CARD -> "ocr_idcard"
                                    else -> "ocr"
                                }
                            } else {
                                "ocr"
                            }

                            // The file list is rebuilt from the current archive response, so it
                            // reflects the call that just finished.
                            GCoreWrapper.getInstance().bitmapLoader.recognize(
                                requireActivity(),
                                OcrWrapper.OcrRecognizeParam(
                                    23.toByte(),
                                    ArrayList<ResponseFileInfo>().apply {
                                        // Only files without watermark info are recognized
                                        archiveResponse!!.fileList.forEach {
                                            if (GCoreWrapper.getInstance().pathResolver.createPictureBean(it, Mode.PictureFrom.HOME_TAB).waterMarkInfo == null) {
                                                add(it)
                                            }
                                        }
                                    },
                                    null,
                                    false,
                                    scene
                                ),
                                null
                            ) { results, errorCode ->
                                resultCallback(ArrayList(results), errorCode)
                            }
                        } else {
                            loadingDialog.dismiss()
                            // This branch runs only when the check above found recognizeResults
                            // non-empty, so the non-null assertion holds.
                            OcrResultActivity.start(requireActivity(), recognizeResults!!)
                            requireActivity().finish()
                        }
                    } else {
                        loadingDialog.dismiss()
                    }
                })
        }
    }
}
