/*
 * Caps the number of captured pictures: initGuide sets the state and the view-model defaults, and
 * checkAutoCapture stops capture once picCount reaches the cap.
 */
package app.camera.takepic.limit

import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic

/**
 * 需要对拍照数量进行限制且需要通过判断进行拍照截当前拍照的实现类
 */
open class CountLimitTakePic : BaseTakePic() {

    /**
     * 0 until initGuide() runs, 1 while capture is limited, -1 once the limit has stopped capture;
     * isFirstStep() is true only at 0.
     */
    var mState = 0

    override fun checkAutoCapture() {
        // 最多拍摄张数
        val maxPicCount = if (cameraScanVM.isMultipleModeChecked.value!!) {
            cameraScanVM.maxPicCount.value!!
        } else {
            1
        }
        // Moving to -1 makes this stop run only once.
        if (mState == 1) {
            if (cameraScanVM.picCount.value!! >= maxPicCount) {
                stopCapture()
                mState = -1
            }
        }
    }

    override fun isFirstStep(): Boolean {
        return mState == 0
    }

    /**
     * SingleModeTakePic and MultiModeTakePic call this first and then overwrite these values.
     */
    override fun initGuide() {
        super.initGuide()
        mState = 1
        cameraScanVM.maxPicCount.value = 20
        cameraScanVM.maxSingleCount.value = 1
        cameraScanVM.pageStep.value = 1
        cameraScanVM.autoCapture.value = true
        cameraScanVM.isMultipleModeChecked.value = false
    }
}
