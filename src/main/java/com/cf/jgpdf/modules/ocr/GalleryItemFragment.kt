/*
 * Shows one recognized image in a zoomable view fitted to the screen. onCreateView inflates the
 * binding, and onActivityCreated then picks an image path and hands it to the image loader, so
 * recognizeResult must be set before the fragment reaches that step. The path is the edited path
 * resolved for the result's file info when it is non-blank and valid, and otherwise the file
 * info's own path.
 */
package com.cf.jgpdf.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.image.ImageLoader
import common.util.StringUtil
import com.cf.jgpdf.databinding.FragmentGalleryItemBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class GalleryItemFragment : Fragment() {
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: FragmentGalleryItemBinding
    var recognizeResult: RecognizeResult? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding.imageView) {
            displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
            val fileInfo = recognizeResult?.let {
                it.fileInfo
            }
            // A null recognizeResult or fileInfo gives "", which then selects fileInfo?.path, so
            // the loader receives null in that case.
            val res = fileInfo?.let {
                GCoreWrapper.instance.pathResolver.getEditedPath(it)
            } ?: ""
            // Fall back to the file info's own path when the resolved path is unusable
            val tempPath = if (res.isNullOrBlank() || !StringUtil.isValid(res)) {
                fileInfo?.path
            } else {
                res
            }
            ImageLoader.loadImage(
                    url = tempPath,
                    view = binding.imageView
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the view is attached by the fragment system rather
        // than here.
        binding = FragmentGalleryItemBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
