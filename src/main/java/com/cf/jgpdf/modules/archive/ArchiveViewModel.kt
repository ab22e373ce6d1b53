/*
 * Holds the archive screen's shared state, fetched per activity by ArchiveFragment.
 * recognizeResults is a plain list, so when the OCR and Word lambdas fill it no observer is
 * notified; readers such as exportToWord see only what is already stored.
 */
package com.cf.jgpdf.modules.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class ArchiveViewModel : ViewModel() {

    val archiveData: MutableLiveData<ArchiveResponse> = MutableLiveData()
    val nameData: MutableLiveData<String> = MutableLiveData()
    val selectedFile = MutableLiveData<ResponseFileInfo>()
    val recognizeResults = arrayListOf<RecognizeResult>()

    var pictureMode: Mode.PictureMode? = null

    var fileId: String? = null
}
