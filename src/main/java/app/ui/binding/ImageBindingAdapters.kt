/*
 * Data-binding adapters that load an image into an ImageView from either a URL or a resource id,
 * with an optional placeholder, through ImageLoader.loadImageCropped using ScaleType.NONE.
 */
package app.ui.binding

import android.app.Activity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.image.ImageLoader
import com.cf.jgpdf.modules.appcorewraper.ScaleType

object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["url", "placeholderRes"], requireAll = false)
    fun setImageUrl(imageView: ImageView, url: String?, placeholderRes: Int) {
        // The view's context must be an Activity or this cast throws; nothing loads once that
        // activity is finishing or destroyed.
        val activity = imageView.context as Activity
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        ImageLoader.loadImageCropped(url,
                imageView,
                ScaleType.NONE,
                placeholderRes)
    }

    @JvmStatic
    @BindingAdapter(value = ["res", "placeholderRes"], requireAll = false)
    fun setImageRes(imageView: ImageView, res: Int, placeholderRes: Int) {
        // With requireAll false, an unset res arrives as 0, so only positive ids load and the view
        // is otherwise left unchanged.
        if (res > 0) {
            ImageLoader.loadImageCropped(res,
                    imageView,
                    ScaleType.NONE,
                    placeholderRes)
        }
    }

}
