/*
 * Starts an activity from a map emission: "CLASS" gives the target, an optional "BUNDLE" adds
 * extras, and a required Int "REQUEST_CODE" picks the launch mode.
 */
package app.ui.observer

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity

/**
 * 跳转下级Activity，支持可选的bundle和requestCode
 */
class ActivityStarterObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {

    override fun onChanged(t: T) {
        val map = t as Map<*, *>
        val targetCls = map["CLASS"] as Class<*>
        val bundle = map["BUNDLE"] as Bundle?
        val requestCode = map["REQUEST_CODE"] as Int
        val intent = Intent(activity, targetCls)
        bundle?.let {
            intent.putExtras(it)
        }
        // A code of 5 starts for result under code 5; zero or a negative code starts the activity
        // without expecting a result.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    }

}
