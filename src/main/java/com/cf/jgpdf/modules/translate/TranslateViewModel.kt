package com.cf.jgpdf.modules.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.translate.model.TranslateTarget
import app.translate.model.TranslateSource

class TranslateViewModel : ViewModel() {
    /**
     * The lists start as empty arrays rather than null. The selections and the text values stay
     * null until they are set.
     */
    val languages = MutableLiveData(emptyArray<TranslateSource>())
    val languageGroups = MutableLiveData(emptyArray<TranslateTarget>())
    val selectedLanguage = MutableLiveData<TranslateSource>()
    val selectedLanguageGroup = MutableLiveData<TranslateTarget>()
    val sourceContent = MutableLiveData<String>()
    val resultContent = MutableLiveData<String>()
}
