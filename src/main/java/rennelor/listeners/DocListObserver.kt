/*
 * Forwards each posted value, cast to a string list, to the activity's slide navigation bar
 * through updateData.
 */
package rennelor.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorActivity

class DocListObserver(private val activity: RenneLorActivity) : Observer<Any> {

    override fun onChanged(it: Any?) {
        val data = it as ArrayList<String>
        activity.viewBinding.slideNavigationBar.updateData(data)
    }

}
