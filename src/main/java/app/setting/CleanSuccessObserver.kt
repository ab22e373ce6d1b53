/*
 * An observer that shows a long clean-success toast on the settings screen each time it receives a
 * change, whatever value arrives.
 */
package app.setting

import android.widget.Toast
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.setting.SettingActivity

class CleanSuccessObserver(private val activity: SettingActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val result = t as Boolean?
        Toast.makeText(activity, R.string.common_clean_success, Toast.LENGTH_LONG).show()
    }
}
