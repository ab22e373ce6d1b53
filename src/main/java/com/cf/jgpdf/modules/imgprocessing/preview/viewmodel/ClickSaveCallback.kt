/*
 * Handles the result of a save started by ImgPuzzleVM.clickSave. It always reports picture stats
 * first. For pictures from the home tab it checks the result before posting the response to
 * saveResultEvent; for any other source it finishes straight away.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.viewmodel

import com.cf.jgpdf.common.Mode
import app.util.ToastUtil
import app.archive.loader.ArchiveOpenTask.Result2

class ClickSaveCallback(
    private val vm: ImgPuzzleVM,
    private val saveSucCb: (() -> Unit)?
) : (Result2) -> Unit {

    override fun invoke(res: Result2) {
        vm.parentVM.reportPictureStats()
        // Outside the home tab the result is never checked, so progress closes and saveSucCb runs
        // even when the save failed.
        if (vm.parentVM.pictureFrom != Mode.PictureFrom.HOME_TAB) {
            vm.dismissProgress()
            saveSucCb?.invoke()
            return
        }

        // On failure, progress is dismissed and the callback is not invoked.
        if (!res.success || res.response == null || res.response!!.archiveId == null) {
            vm.dismissProgress()
            ToastUtil.show("save failed")
            return
        }

        vm.saveResultEvent.postValue(res.response)
        vm.dismissProgress()
        saveSucCb?.invoke()
    }

}
