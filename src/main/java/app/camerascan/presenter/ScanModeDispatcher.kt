/*
 * Routes every TakePicPresenter call to one handler picked from a fixed table of eight, built at
 * construction. setup must run first: it records the PictureMode read from PicViewModel, and each
 * later call looks up the handler for that mode. Calls made before setup throw because pictureMode
 * is not yet initialized. Only the selected handler is set up, attached and started, while
 * onDestroy reaches every registered handler.
 */
package app.camerascan.presenter

import android.app.Activity
import android.util.ArrayMap
import android.widget.LinearLayout
import app.camera.capture.CameraController
import app.camera.takepic.limit.CountLimitTakePic
import app.camera.takepic.multi.MultiModeTakePic
import app.camera.takepic.single.SingleModeTakePic
import camerascan.filescan.FileScanGuide
import camerascan.idcard.IdCardGuide
import camerascan.license.BusinessLicenseGuide
import camerascan.mode.accountbook.AccountBookGuide
import camerascan.mode.bankcard.BankCardGuide
import camerascan.presenter.TakePicPresenter
import com.cf.jgpdf.common.Mode.PictureMode
import com.cf.jgpdf.modules.camerascan.CameraScanVM
import com.cf.jgpdf.modules.photograph.PicViewModel

class ScanModeDispatcher: TakePicPresenter {
    /**
     * Filled once in init and emptied only by onDestroy; after that, getHandler's non-null
     * assertion on the FILE_SCAN entry throws.
     */
    private val handlers = ArrayMap<PictureMode, TakePicPresenter>()
    /**
     * Set only by setup; it fixes which handler receives all later calls.
     */
    lateinit var pictureMode: PictureMode
        private set

    // Modes without a handler of their own fall back to the file-scan handler
    fun getHandler(mode: PictureMode) = handlers[mode] ?: handlers[PictureMode.FILE_SCAN]!!

    init {
        handlers[PictureMode.BANK_CARD] = BankCardGuide()
        handlers[PictureMode.ID_CARD] = IdCardGuide()
        handlers[PictureMode.ACCOUNT_BOOK] = AccountBookGuide()
        handlers[PictureMode.BUSINESS_LICENSE] = BusinessLicenseGuide()
        handlers[PictureMode.FILE_SCAN] = FileScanGuide()
        handlers[PictureMode.OCR] = CountLimitTakePic()
        handlers[PictureMode.TRANSLATE] = SingleModeTakePic()
        handlers[PictureMode.EXCEL_OCR] = MultiModeTakePic()
    }

    override fun setup(
        cameraMgr: CameraController,
        picViewModel: PicViewModel,
        cameraScanVM: CameraScanVM,
        guideViewContainer: LinearLayout,
    ) {
        this.pictureMode = picViewModel.pictureMode
        getHandler(pictureMode).setup(
            cameraMgr,
            picViewModel,
            cameraScanVM,
            guideViewContainer
        )
    }

    override fun canTakePicture(): Boolean {
        return getHandler(pictureMode).canTakePicture()
    }

    override fun isFirstStep(): Boolean {
        return getHandler(pictureMode).isFirstStep()
    }

    override fun onResume() {
        getHandler(pictureMode).onResume()
    }

    /**
     * Back is forwarded only while the handler reports it cannot take a picture; otherwise the
     * press is ignored here.
     */
    override fun onBack() {
        getHandler(pictureMode).also {
            if (!it.canTakePicture()) it.onBack()
        }
    }

    override fun onDestroy() {
        handlers.forEach {
            it.value.onDestroy()
        }
        handlers.clear()
    }

    override fun attach(activity: Activity) {
        getHandler(pictureMode).attach(activity)
    }

    override fun start() {
        getHandler(pictureMode).start()
    }
}
