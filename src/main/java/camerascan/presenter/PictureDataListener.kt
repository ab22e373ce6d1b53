/*
 * Takes each picture from the capture callback, wraps it in a one-element list and hands it to the
 * BaseTakePic's add2PicList. An UpdatePicDataAction carrying the same take-pic screen and dialog
 * goes with it.
 */
package camerascan.presenter

import camerascan.callback.PictureCallback
import app.util.Logger
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic
import com.cf.jgpdf.modules.camerascan.takepicture.base.UpdatePicDataAction
import com.cf.jgpdf.modules.photograph.PictureBean

class PictureDataListener (private val takePic: BaseTakePic, private val dialog: AwesomeDialog): PictureCallback {
    override fun onPictureReady(pictureBean: PictureBean) {
        val pictureBeans: ArrayList<PictureBean> = ArrayList()
        pictureBeans.add(pictureBean)
        Logger.log("BaseTakePic", "得到图片数据，更新界面")
        takePic.add2PicList(pictureBeans, UpdatePicDataAction(takePic, dialog))
    }
}
