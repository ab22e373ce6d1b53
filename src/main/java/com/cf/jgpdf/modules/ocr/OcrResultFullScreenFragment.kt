/*
 * Full-screen view of the OCR results, bound to the same activity-scoped OcrViewModel as
 * OcrResultActivity so it reflects the current shared state.
 */
package com.cf.jgpdf.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cf.jgpdf.databinding.OcrResultFullScreenFragmentBinding
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel

class OcrResultFullScreenFragment : Fragment() {
    private lateinit var binding: OcrResultFullScreenFragmentBinding
    private lateinit var viewModel: OcrViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OcrResultFullScreenFragmentBinding.inflate(inflater)
        // Scoping to requireActivity() returns the activity's existing instance rather than a new
        // one, and the call throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(requireActivity()).get(OcrViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
