/*
 * Shows the new source language's display name in the source label; nothing is saved.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.translate.ui.TranslateFragment
import app.translate.model.TranslateSource

// 源语言改变
class SrcLanguageObserver(val fragment: TranslateFragment) : Observer<TranslateSource> {

    override fun onChanged(t: TranslateSource) {
        fragment.binding.translateSrcLanguage.text = t.srcName
    }

}
