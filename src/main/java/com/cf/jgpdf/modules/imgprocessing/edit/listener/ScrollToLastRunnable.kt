package com.cf.jgpdf.modules.imgprocessing.edit.listener

import android.view.View
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * Runs once the pager has moved to the last page: the bottom bar appears.
 */
class ScrollToLastRunnable(private val fragment: ImgEditFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.binding.imgBtmGallery.visibility = View.VISIBLE
        }
    }
}
