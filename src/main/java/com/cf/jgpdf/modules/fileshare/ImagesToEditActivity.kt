/*
 * Passes shared image paths through MainActivity to ImgProcessingActivity in FILE_SCAN mode,
 * capped at 50 pictures.
 */
package com.cf.jgpdf.modules.fileshare

import android.content.Intent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.photograph.PictureBean
import app.util.ToastUtil

class ImagesToEditActivity : AcceptFileBaseActivity() {
    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {
        // Sets the memory cache's picture source and mode before the intent is sent; the OCR
        // variant differs only in its mode and its cap.
        GCoreWrapper.instance.memoryCache
            .setPictures(Mode.PictureFrom.SD_CARD, Mode.PictureMode.FILE_SCAN, Mode.PictureGetType.SD_CARD)
        var pictureList = arrayListOf<PictureBean>()
        pathList.forEach {
            pictureList.add(PictureBean().apply {
                title = it
            })
        }
        // Keeps the first 50 in share order, so 60 paths lose 10, and the toast puts the limit 50
        // into its message.
        if (pathList.size > 50) {
            pictureList = ArrayList(pictureList.subList(0, 50))
            ToastUtil.show(String.format(getString(R.string.file_share_dispose_limited),50))
        }
        intent.putParcelableArrayListExtra("extra_pictures", pictureList)
        intentCallBack.invoke(intent)
    }

    override fun getTargetActivityName(): String {
       return ImgProcessingActivity::class.java.name
    }
}
