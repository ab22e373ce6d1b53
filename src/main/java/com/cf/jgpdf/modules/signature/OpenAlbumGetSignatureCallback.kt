/*
 * Picker result handler that opens SignatureActivity on the first chosen image's path.
 */
package com.cf.jgpdf.modules.signature

import android.app.Activity
import android.content.Intent
import com.cf.jgpdf.modules.imagepicker.model.Image

class OpenAlbumGetSignatureCallback(private val activity: Activity): (ArrayList<Image>)->Unit {
    override fun invoke(picList: ArrayList<Image>) {
        // An empty list would throw here.
        val uri = picList[0]
        val intent = Intent(activity, SignatureActivity::class.java)
        intent.putExtra("extra_ori_pic_path", uri.path)
        activity.startActivity(intent)
    }
}
