/*
 * Turns a save result into the mode from ImgEditVM.resolveMode, which is 0 on failure, and passes
 * the mode and the result to the wrapped callback.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import app.archive.loader.ArchiveOpenTask

class ImgEditVMSaveToArchiveCallback(
    private val vm: ImgEditVM,
    private val callback: (Int, ArchiveOpenTask.Result2) -> Unit,
) : (ArchiveOpenTask.Result2) -> Unit {

    override fun invoke(result: ArchiveOpenTask.Result2) {
        callback.invoke(ImgEditVM.resolveMode(vm, result), result)
    }
}
