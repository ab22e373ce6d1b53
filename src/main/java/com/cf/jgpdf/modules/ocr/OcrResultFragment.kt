/*
 * Shows the recognized pages in a ViewPager above an edit area, splitting the screen height
 * between the two. It reports page changes to the OcrViewModel it shares with OcrResultActivity.
 * The view model comes from the activity's scope, so the pager and the activity read the same
 * results and selectIndex. Swiping to a page stores that page's index and refreshes the recognized
 * text.
 */
package com.cf.jgpdf.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.databinding.OcrResultFragmentBinding
import com.cf.jgpdf.modules.ocr.adapter.GalleryAdapter
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel

class OcrResultFragment : Fragment(), ViewPager.OnPageChangeListener {
    private lateinit var binding: OcrResultFragmentBinding
    private lateinit var viewModel: OcrViewModel
    /**
     * Built on first use from the results list already in the view model, and throws if the
     * activity has not set results.
     */
    private val adapter: GalleryAdapter by lazy {
        GalleryAdapter(childFragmentManager, viewModel.results.value!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and viewModel are ready when the adapter is created
        // here.
        binding.viewPager.adapter = adapter
        binding.viewPager.setOnPageChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val elc_h: Int
        val pxHeight: Float
        var lp: ViewGroup.LayoutParams
        binding = OcrResultFragmentBinding.inflate(inflater)
        viewModel = ViewModelProviders.of(requireActivity()).get(OcrViewModel::class.java)
        pxHeight = (requireActivity().resources.displayMetrics.heightPixels + 0.0f)
        // Screen height in dp less 60dp and 44dp, back in px, halved between pager and edit area
        elc_h = DensityUtil.dpToPx(((pxHeight / DensityUtil.screenDensity) + 0.5f).toInt() - 60 - 44.0f) / 2
        lp = binding.viewPagerContainer.layoutParams
        // The pager container gets 30 px more height than the edit container.
        lp.height = elc_h + 30
        binding.viewPagerContainer.layoutParams = lp
        lp = binding.editContainer.layoutParams
        lp.height = elc_h
        binding.editContainer.layoutParams = lp
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // selectIndex is written first, so updateRecognizedText is called with the new position
        // already stored.
        viewModel.selectIndex.value = position
        viewModel.updateRecognizedText()
    }

    companion object
}
