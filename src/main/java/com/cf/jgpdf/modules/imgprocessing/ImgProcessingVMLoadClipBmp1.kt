/*
 * Wraps a bitmap callback so that each bitmap goes straight to the listener.
 */
package com.cf.jgpdf.modules.imgprocessing

import android.graphics.Bitmap

class ImgProcessingVMLoadClipBmp1(private val listener:(Bitmap)->Unit) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        listener(bitmap)
    }
}
