/*
 * Click handler that sets the view model's showTip value to true for its observers.
 */
package app.camerascan

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

class TipClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.showTip.value = true
    }

}
