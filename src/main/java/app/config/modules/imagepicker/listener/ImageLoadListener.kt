package app.config.modules.imagepicker.listener

import com.cf.jgpdf.modules.imagepicker.model.Image

/**
 * Result of one scan of the device's images.
 */
interface ImageLoadListener {
    fun onImageLoaded(images: ArrayList<Image>)

    fun onLoadFailed(throwable: Throwable)
}
