/*
 * Runs recognition again on the file infos kept from an earlier save and skips saving;
 * fileInfoList must not be null when this is invoked.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class ImgEditVMExecutePicToCoverRetry(
    private val vm: ImgEditVM,
    private val adScene: String,
    private val callback: (List<RecognizeResult>, Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        ImgEditVM.executeRecognize(vm, vm.fileInfoList!!, adScene, callback)
    }
}
