/*
 * Shows the last picture whenever the observed list changes; an empty list leaves the display as
 * it is.
 */
package app.camerascan

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.camerascan.CameraFragment
import com.cf.jgpdf.modules.photograph.PictureBean

class PictureListObserver(val fragment: CameraFragment) : Observer<ArrayList<PictureBean>> {

    override fun onChanged(pictureList: ArrayList<PictureBean>) {
        // 有了照片,显示最后一张
        if (pictureList.isNotEmpty()) {
            fragment.showPicture(pictureList[pictureList.size - 1])
        }
    }

}
