/*
 * Replaces the source adapter's list with the new array and resets the selection to position 0.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.translate.ui.TranslateFragment
import app.translate.model.TranslateSource

// 源语言列表改变
class SrcListObserver(val fragment: TranslateFragment) : Observer<Array<TranslateSource>> {

    override fun onChanged(t: Array<TranslateSource>) {
        fragment.srcAdapter.submitList(t.toList())
        fragment.srcAdapter.setSelectedPosition(0)
    }

}
