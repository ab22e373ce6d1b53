/*
 * Restyles the tip and mode labels when multi-photo mode changes. The tip takes the helper's
 * background and color pair. The mode label takes the opposite highlight: gray normal in
 * multi-photo mode and blue selected otherwise.
 */
package app.camerascan

import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.camerascan.CameraFragment

class MultiPhotoStyleObserver(val fragment: CameraFragment) : Observer<Boolean> {

    override fun onChanged(multiPhotoMode: Boolean) {
        val indicatorPair =
            CameraScanUiHelper.getMultiPhotoBackground(multiPhotoMode)
        fragment.viewBinding.tipText.setBackgroundResource(indicatorPair.first)
        // The pair's second value is a color resource id, resolved through the fragment's
        // resources.
        fragment.viewBinding.tipText.setTextColor(fragment.resources.getColor(indicatorPair.second))
        val singlePair = if (multiPhotoMode) {
            Pair(R.drawable.camera_scan_multi_photo_bg_normal, R.color.common_gray)
        } else {
            Pair(R.drawable.camera_scan_multi_photo_bg_select, R.color.common_blue)
        }
        fragment.viewBinding.modeText.setBackgroundResource(singlePair.first)
        fragment.viewBinding.modeText.setTextColor(fragment.resources.getColor(singlePair.second))
    }

}
