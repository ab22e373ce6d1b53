/*
 * Single-page capture: after the parent's defaults, sets a one-picture cap and turns auto capture
 * off.
 */
package app.camera.takepic.single

import app.camera.takepic.limit.CountLimitTakePic

class SingleModeTakePic : CountLimitTakePic() {
    override fun initGuide() {
        super.initGuide()
        cameraScanVM.maxPicCount.value = 1
        cameraScanVM.pageStep.value = 1
        cameraScanVM.autoCapture.value = false
        cameraScanVM.isMultipleModeChecked.value = false
    }
}
