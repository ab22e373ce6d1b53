/*
 * Loads each emitted image URL into the archive image view, fit-centered within it.
 */
package app.archive.ui

import androidx.lifecycle.Observer
import app.image.ImageLoader
import com.cf.jgpdf.databinding.ArchiveFragmentBinding
import com.cf.jgpdf.modules.appcorewraper.ScaleType

/**
 * 归档图片观察者
 */
class ArchiveImageObserver(
    private val binding: ArchiveFragmentBinding
) : Observer<Any> {

    override fun onChanged(result: Any?) {
        // A null value is passed on to the loader as is, and a non-string value fails the cast.
        val imageUrl = result as String?
        ImageLoader.loadImage(
            imageUrl,
            binding.archiveImage,
            scaleType = ScaleType.FIT_CENTER
        )
    }
}
