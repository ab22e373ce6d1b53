/*
 * A no-argument function object that invalidates the given PreviewSurfaceView, which schedules
 * another onDraw pass.
 */
package com.cf.jgpdf.modules.camerascan.widget

class ClipAreaInvalidateAction(private val view: PreviewSurfaceView) :
    () -> Unit {
    override fun invoke() {
        view.invalidate()
    }

}
