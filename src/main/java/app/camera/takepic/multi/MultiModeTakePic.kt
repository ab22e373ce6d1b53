package app.camera.takepic.multi

import app.camera.takepic.limit.CountLimitTakePic

/**
 * 需要配置多页是否勾选并且需要对拍照数量进行限制且需要通过判断进行拍照截当前拍照的实现类
 */
class MultiModeTakePic : CountLimitTakePic() {
    override fun initGuide() {
        // super.initGuide() sets state 1 and the 20-picture auto-capture defaults, so these lines must
        // follow it to override them.
        super.initGuide()
        cameraScanVM.maxPicCount.value = 1
        cameraScanVM.pageStep.value = 1
        cameraScanVM.autoCapture.value = false
        cameraScanVM.isMultipleModeChecked.value = false
        cameraScanVM.showMultiHint.value = true
        cameraScanVM.showCount.value = false
    }
}
