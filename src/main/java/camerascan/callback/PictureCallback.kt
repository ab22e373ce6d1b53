/*
 * Declares a single callback that receives the PictureBean once a picture is ready.
 */
package camerascan.callback

import com.cf.jgpdf.modules.photograph.PictureBean

interface PictureCallback {
    fun onPictureReady(pictureBean: PictureBean)
}
