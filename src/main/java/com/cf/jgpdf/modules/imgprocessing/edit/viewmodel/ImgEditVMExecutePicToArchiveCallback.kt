/*
 * Continues recognition once the pictures are saved. On success it keeps the returned file infos
 * on the view model, so a later pass can reuse them, and then recognises them. On failure it
 * reports an empty list with code -1.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import app.archive.loader.ArchiveOpenTask
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class ImgEditVMExecutePicToArchiveCallback(
    private val vm: ImgEditVM,
    private val adScene: String,
    private val callback: (List<RecognizeResult>, Int) -> Unit,
) : (ArchiveOpenTask.Result2) -> Unit {

    override fun invoke(result: ArchiveOpenTask.Result2) {
        if (result.success) {
            vm.fileInfoList = result.response?.fileInfoList
            ImgEditVM.executeRecognize(vm, result.response!!.fileInfoList, adScene, callback)
        } else {
            callback.invoke(ArrayList(), -1)
        }
    }
}
