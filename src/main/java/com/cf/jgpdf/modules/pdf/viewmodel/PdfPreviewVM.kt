/*
 * Holds preview state: the page image paths, the last path used, and a load state that starts at
 * NONE.
 */
package com.cf.jgpdf.modules.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PdfPreviewVM : ViewModel() {
    val pagePaths = MutableLiveData<List<String>>(mutableListOf())

    @JvmField
    var lastPath: String = ""
    val loadState = MutableLiveData(LoadState.NONE)

    enum class LoadState {
        NONE,
        START,
        SUCCESS,
        FAIL,
    }

}
