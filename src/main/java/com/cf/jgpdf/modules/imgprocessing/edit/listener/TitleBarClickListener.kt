package com.cf.jgpdf.modules.imgprocessing.edit.listener

import android.view.View
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * The title bar's back icon: the same as the back key.
 */
class TitleBarClickListener(private val fragment: ImgEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
