/*
 * Passes shared image paths through MainActivity to ImgProcessingActivity in OCR mode, capped at
 * 20 pictures.
 */
package com.cf.jgpdf.modules.fileshare

import android.content.Intent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.photograph.PictureBean
import app.util.ToastUtil

class ImagesToOcrActivity : AcceptFileBaseActivity() {
    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {
        GCoreWrapper.instance.memoryCache
            .setPictures(Mode.PictureFrom.SD_CARD, Mode.PictureMode.OCR, Mode.PictureGetType.SD_CARD)
        // Each PictureBean carries only the file path, stored in its title.
        var pictureList = arrayListOf<PictureBean>()
        pathList.forEach {
            pictureList.add(PictureBean().apply {
                title = it
            })
        }
        // Truncates to the first 20 entries; 25 shared images leave 20, and a toast names the
        // limit 20.
        if (pathList.size > 20) {
            pictureList = ArrayList(pictureList.subList(0, 20))
            ToastUtil.show(String.format(getString(R.string.file_share_dispose_limited),20))
        }
        intent.putParcelableArrayListExtra("extra_pictures", pictureList)
        // Invoking the callback lets the base start MainActivity and finish this activity.
        intentCallBack.invoke(intent)
    }

    override fun getTargetActivityName(): String {
       return ImgProcessingActivity::class.java.name
    }
}
