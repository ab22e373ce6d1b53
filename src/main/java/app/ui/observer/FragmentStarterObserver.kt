/*
 * Starts an activity from a map emission: "CLASS" gives the target, an optional "BUNDLE" adds
 * extras, and a required Int "REQUEST_CODE" picks the launch mode.
 */
package app.ui.observer

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment

/**
 * 跳转下级Activity，支持可选的bundle和requestCode
 */
class FragmentStarterObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {

    override fun onChanged(t: T) {
        val map = t as Map<*, *>
        val targetCls = map["CLASS"] as Class<*>
        val bundle = map["BUNDLE"] as Bundle?
        val requestCode = map["REQUEST_CODE"] as Int
        // requireContext throws if the fragment is detached.
        val intent = Intent(fragment.requireContext(), targetCls)
        bundle?.let {
            intent.putExtras(it)
        }
        // Starting through the fragment delivers the result to the fragment's own
        // onActivityResult, not only to the activity's.
        if (requestCode > 0) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            fragment.startActivity(intent)
        }
    }

}
