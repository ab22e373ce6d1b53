/*
 * On each emission, finishes the fragment's host activity, first setting RESULT_OK with a non-null
 * Intent value; without a host, nothing happens.
 */
package app.ui.observer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment

class FragmentResultObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {

    override fun onChanged(t: T) {
        val intent = t as Intent?
        if (intent != null) {
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
        }
        fragment.activity?.finish()
    }

}
