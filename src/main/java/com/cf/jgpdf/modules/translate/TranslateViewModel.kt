/*
 * Holds the translation screen's state as LiveData: the available source languages and their
 * targets, the current selections, and the source and result text. It also copies the result to
 * the clipboard.
 */
package com.cf.jgpdf.modules.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.util.ClipboardUtils
import app.translate.model.TranslateTarget
import app.translate.model.TranslateSource
import app.util.ToastUtil
import com.cf.jgpdf.R

class TranslateViewModel : ViewModel() {
    /**
     * The two lists start as empty arrays so observers never see null, while the selections and
     * texts start with no value.
     */
    val languages = MutableLiveData(emptyArray<TranslateSource>())
    val targets4Src = MutableLiveData(emptyArray<TranslateTarget>())
    val selectedLanguage = MutableLiveData<TranslateSource>()
    val selectedLanguageGroup = MutableLiveData<TranslateTarget>()
    val sourceContent = MutableLiveData<String>()
    val resultContent = MutableLiveData<String>()

    /**
     * Puts the translation on the clipboard; there is nothing to copy before a result came back.
     */
    fun copyText() {
        val text = resultContent.value
        // isNullOrEmpty also smart-casts text to a non-null String for the clipboard call below.
        if (text.isNullOrEmpty()) {
            ToastUtil.show(R.string.translate_empty_src)
            return
        }
        ClipboardUtils.copyToClipboard(text)
        ToastUtil.show(R.string.copy_to_clipboard_tip)
    }
}
