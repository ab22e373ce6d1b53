/*
 * Function object that passes each loaded preview bitmap unchanged to the wrapped listener.
 */
package com.cf.jgpdf.modules.imgprocessing

import android.graphics.Bitmap

class ImgProcessingVMLoadOrgPreviewBmp1(private val listener:(Bitmap)->Unit) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        listener(bitmap)
    }
}
