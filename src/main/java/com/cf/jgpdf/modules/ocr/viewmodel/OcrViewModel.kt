/*
 * Holds the OCR screen's state: a list of recognition results, a selected index into it, a
 * visibility flag and the displayed text, which updateRecognizedText copies from the selected
 * result in its typeset or pre-typeset form.
 */
package com.cf.jgpdf.modules.ocr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class OcrViewModel : ViewModel() {
    val results: MutableLiveData<List<RecognizeResult>> = MutableLiveData(listOf())
    val visible: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectIndex: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField val recognizedText = MutableLiveData("")

    fun updateRecognizedText() {
        if (isCurrentAutoTypeset()) {
            recognizedText.value = results.value?.get(selectIndex.value!!)?.recognizeResult
        } else {
            recognizedText.value =
                results.value?.get(selectIndex.value!!)?.recognizeResultBeforeTypeset
        }
    }

    fun isCurrentAutoTypeset(): Boolean {
        // A null results list yields false, so the pre-typeset text is chosen.
        return results.value?.get(selectIndex.value!!)?.isAutoTypeset ?: false
    }

    fun toggleVisible() {
        visible.value = !visible.value!!
    }
}
