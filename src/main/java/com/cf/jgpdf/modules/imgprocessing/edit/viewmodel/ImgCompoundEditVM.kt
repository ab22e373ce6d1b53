/*
 * Keeps a has-corners flag and eight zero-initialised corner floats.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import androidx.lifecycle.ViewModel

class ImgCompoundEditVM : ViewModel() {
    var hasCorners = false
    val corners: FloatArray = FloatArray(8)
}
