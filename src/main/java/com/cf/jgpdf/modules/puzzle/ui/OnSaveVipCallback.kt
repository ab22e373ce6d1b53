/*
 * Shows the puzzle_require_vip toast when invoked with false; true does nothing.
 */
package com.cf.jgpdf.modules.puzzle.ui

import app.util.ToastUtil
import com.cf.jgpdf.R

object OnSaveVipCallback : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (!ok) {
            ToastUtil.show(R.string.puzzle_require_vip)
        }
    }
}
