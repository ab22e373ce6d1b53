/*
 * When the load succeeds, copies the bean's maximum take-picture count into the view model's
 * maxMultipleCount, using 50 if the bean or its nested value is null; a failed load changes
 * nothing.
 */
package com.cf.jgpdf.modules.camerascan.takepicture.filescan

import camerascan.filescan.FileScanGuide
import com.cf.jgpdf.repo.mellazo.bean.MellaZoBean

class InitReadyDataCallback(private val outer: FileScanGuide) :
    (Boolean, MellaZoBean?) -> Unit {
    override fun invoke(success: Boolean, bean: MellaZoBean?) {
        if (!success) return
        outer.viewModel().maxMultipleCount.value = bean?.generalBean?.maxTakePicCnt ?: 50
    }

}
