/*
 * Shows one document page as an image inside the OCR preview activity's pager. onCreate reads the
 * page's document and position from the fragment arguments, and onCreateView, which runs after it,
 * loads either the resolved edited path or the original path into the bound image view. The
 * binding is built lazily from the fragment's own context rather than from the inflater passed in,
 * and it is kept for the fragment's lifetime.
 */
package com.cf.jgpdf.modules.imgprocessing.ocrpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.image.ImageLoader
import common.util.StringUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.OcrFragmentPreviewPagerBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class OcrPreviewPagerFragment : Fragment() {

    /**
     * Created on first access; requireContext() throws if this is touched before the fragment is
     * attached.
     */
    val binding by lazy {
        OcrFragmentPreviewPagerBinding.inflate(LayoutInflater.from(requireContext()))
    }

    var document: DocumentBean? = null
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys must match what the creating code puts in the arguments; without arguments the
        // document stays null and position stays 0.
        document = arguments?.getParcelable("arguments_data")
        position = arguments?.getInt("arguments_position") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no document the image view is left empty and only the root is returned.
        document?.let { document ->
            val info = document.fileInfo
            val resolvedPath = GCoreWrapper.getInstance().pathResolver.getEditedPath(info)
            // Fall back to the original file when the resolved path is unusable
            val imagePath = if (resolvedPath.isBlank() || !StringUtil.isValidPath(resolvedPath)) {
                info.path
            } else {
                resolvedPath
            }
            ImageLoader.loadImage(imagePath, binding.ocrIvContent, ScaleType.NONE, 0, R.drawable.camera_scan_album)
        }
        return binding.root
    }

    /**
     * The host must be OcrPreviewActivity or the cast throws. The page's own entry is removed from
     * the activity's fragments, whichever position it is under now.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as OcrPreviewActivity).fragments.values.removeAll { it === this }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
