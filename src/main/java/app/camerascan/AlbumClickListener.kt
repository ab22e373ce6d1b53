/*
 * Click handler that passes the host activity to the fragment's mode dispatcher through attach and
 * does nothing else.
 */
package app.camerascan

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

class AlbumClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val dispatcher = fragment.modeDispatcher
        dispatcher.attach(fragment.requireActivity())
    }

}
