/*
 * Loads an image thumbnail into an ImageView with center-crop, showing the same placeholder while
 * loading and on error. On Android Q and later it addresses the image by its MediaStore id;
 * earlier versions load straight from the file path.
 */
package app.imagepicker.loader

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import app.image.ImageLoader
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.appcorewraper.ScaleType

internal class ThumbnailLoader {

    fun loadThumbnail(id: Long, path: String, imageView: ImageView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For id 42, this yields the external images content URI with /42 appended.
            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
            ImageLoader.loadImageOptions(
                uri,
                imageView,
                ScaleType.CENTER_CROP,
                placeholderResId = R.drawable.imagepicker_image_placeholder,
                errorResId = R.drawable.imagepicker_image_placeholder
            )
        } else {
            ImageLoader.loadImageOptions(
                path,
                imageView,
                ScaleType.CENTER_CROP,
                placeholderResId = R.drawable.imagepicker_image_placeholder,
                errorResId = R.drawable.imagepicker_image_placeholder
            )
        }
    }
}
