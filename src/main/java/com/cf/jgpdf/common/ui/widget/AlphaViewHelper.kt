package com.cf.jgpdf.common.ui.widget

import android.view.View

/**
 * Shared rule of the Alpha* views: a view is drawn at half opacity while it is pressed or
 * disabled, and fully opaque otherwise.
 */
internal object AlphaViewHelper {

    const val PRESSED_ALPHA = 0.5f
    const val DISABLED_ALPHA = 0.5f
    const val NORMAL_ALPHA = 1f

    fun update(view: View) {
        view.alpha = when {
            !view.isEnabled -> DISABLED_ALPHA
            view.isPressed -> PRESSED_ALPHA
            else -> NORMAL_ALPHA
        }
    }
}
