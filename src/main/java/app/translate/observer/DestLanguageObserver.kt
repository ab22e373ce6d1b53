/*
 * Shows the chosen target's display name and saves its code in the default MMKV store under
 * key_last_select_dest.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.translate.ui.TranslateFragment
import com.tencent.mmkv.MMKV
import app.translate.model.TranslateTarget

// 目标语言改变
class DestLanguageObserver(val fragment: TranslateFragment) : Observer<TranslateTarget> {

    override fun onChanged(it: TranslateTarget) {
        fragment.binding.translateDestLanguage.text = it.targetName
        MMKV.defaultMMKV().putString("key_last_select_dest", it.target)
    }
}
