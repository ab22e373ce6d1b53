/*
 * Replaces the target adapter's list with the new array, then selects position 0, even when the
 * array is empty.
 */
package app.translate.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.translate.ui.TranslateFragment
import app.translate.model.TranslateTarget

// 目标语言列表改变
class DestListObserver(val fragment: TranslateFragment) : Observer<Array<TranslateTarget>> {

    override fun onChanged(t: Array<TranslateTarget>) {
        fragment.destAdapter.submitList(t.toList())
        fragment.destAdapter.setSelectedPosition(0)
    }

}
