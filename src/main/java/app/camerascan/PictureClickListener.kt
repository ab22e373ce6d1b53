/*
 * Click handler that starts the handler registered for the dispatcher's current picture mode.
 */
package app.camerascan

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

class PictureClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val dispatcher = fragment.modeDispatcher
        dispatcher.getHandler(dispatcher.pictureMode).start()
    }

}
