/*
 * Click handler that forwards to the host activity's back handling, and does nothing while the
 * fragment has no activity.
 */
package app.camerascan

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

class BackClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }

}
