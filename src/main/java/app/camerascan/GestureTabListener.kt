/*
 * Moves the tab selection one step on gesture callbacks: start selects the next tab and end
 * selects the previous one, within the tab range.
 */
package app.camerascan

import com.cf.jgpdf.modules.camerascan.CameraFragment
import com.cf.jgpdf.modules.camerascan.widget.GestureInterceptView

class GestureTabListener(val fragment: CameraFragment) :
    GestureInterceptView.TouchStateListener {

    override fun onGestureStart() {
        val binding = fragment.viewBinding
        val next = binding.tabView.selectedPosition + 1
        val adapter = binding.tabView.adapter
        // Nothing moves when there is no adapter or no next tab; e.g. with 3 tabs at position 2,
        // next is 3, which is past count-1=2.
        if (adapter != null && next <= adapter.count - 1) {
            binding.tabView.selectTab(next)
        }
    }

    override fun onGestureEnd() {
        val binding = fragment.viewBinding
        val prev = binding.tabView.selectedPosition - 1
        // At position 0, prev is -1 and the selection stays.
        if (prev >= 0) {
            binding.tabView.selectTab(prev)
        }
    }

}
