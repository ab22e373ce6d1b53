package com.cf.jgpdf.modules.imgprocessing.edit.dataex

import android.graphics.Bitmap
import com.cf.scan.core.Scanner

/**
 * One entry of the filter list: a preview of the page with the filter applied, its name, and
 * the filter.
 */
data class FilterBeanEx(
    val bitmap: Bitmap,
    val name: String,
    val fliterType: Scanner.FilterType,
)
