/*
 * On each emission, finishes the activity, first setting RESULT_OK with the value as its Intent
 * when that value is not null.
 */
package app.ui.observer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity

class ActivityResultObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {

    override fun onChanged(t: T) {
        val intent = t as Intent?
        if (intent != null) {
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }

}
