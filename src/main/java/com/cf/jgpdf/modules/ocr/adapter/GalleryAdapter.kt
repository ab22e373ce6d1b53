/*
 * Builds one GalleryItemFragment per RecognizeResult on demand for a fragment pager, giving each
 * page the result at its position, so the page count always equals the list size.
 */
package com.cf.jgpdf.modules.ocr.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cf.jgpdf.modules.ocr.GalleryItemFragment
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class GalleryAdapter(manager: FragmentManager, private val data: List<RecognizeResult>) :
    FragmentPagerAdapter(manager) {

    override fun getCount() = data.size

    /**
     * Each page gets an empty arguments Bundle, and its result is set on the fragment's property
     * rather than in that bundle.
     */
    override fun getItem(position: Int): Fragment = GalleryItemFragment().apply {
        arguments = Bundle()
        val result = data[position]
        recognizeResult = result
    }
}
