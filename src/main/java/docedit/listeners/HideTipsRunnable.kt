/*
 * Sets the fragment's tip view to GONE, so it also stops taking up layout space.
 */
package docedit.listeners

import android.view.View
import com.cf.jgpdf.modules.docedit.DocumentFragment

/**
 * 隐藏拼图入口提示
 */
class HideTipsRunnable(val fragment : DocumentFragment) : Runnable {
    override fun run() {
        fragment.binding.puzzleEntranceTips.visibility = View.GONE
    }

}
