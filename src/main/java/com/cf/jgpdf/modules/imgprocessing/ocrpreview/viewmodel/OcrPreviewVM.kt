/*
 * Holds an enabled flag and an observable loading flag for binding.
 */
package com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class OcrPreviewVM : ViewModel() {
    var enabled = false
    var loading = ObservableBoolean(false)
}
