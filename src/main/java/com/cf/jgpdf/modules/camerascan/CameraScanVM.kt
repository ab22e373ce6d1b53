package com.cf.jgpdf.modules.camerascan

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraScanVM : ViewModel() {

    val maxPicLimitEnabled = MutableLiveData<Boolean>(false)
    val maxPicReached = MutableLiveData<Boolean>(false)
    /**
     * Both limits start at Int.MAX_VALUE, so isMaxPicReached stays false until maxAllowPicNum is
     * lowered.
     */
    val maxAllowPicNum = MutableLiveData<Int>(Int.MAX_VALUE)
    val minAllowPicNum = MutableLiveData<Int>(Int.MAX_VALUE)
    val currentPicNum = MutableLiveData<Int>(0)

    val isCapturing = MutableLiveData<Boolean>(false)
    val isSaving = MutableLiveData<Boolean>(false)

    val flashAvailable = MutableLiveData<Boolean>(false)
    val gridEnabled = MutableLiveData<Boolean>(false)
    val showLoading = MutableLiveData<Boolean>(false)
    val isLandscape = MutableLiveData<Boolean>(false)

    /**
     * Passed as the last argument of the usage report in finishTakePic.
     */
    var pictureSource = 0

    val guideVisible = MutableLiveData<Boolean>(false)

    // The capture handlers, the fragment and its listeners name the same values differently; each
    // other name below is the same LiveData as the one it points at.

    // number of pictures taken in this session
    val pictureCount get() = currentPicNum
    val picCount get() = currentPicNum

    // most pictures allowed (in multi-page mode); fewest the album may pick, which is what a single
    // (not multi-page) capture takes
    val maxPicCount get() = maxAllowPicNum
    val maxMultipleCount get() = maxAllowPicNum
    val minPicCount get() = minAllowPicNum
    val maxSingleCount get() = minAllowPicNum

    // multi-page capture offered / chosen
    val isMultipleModeEnabled = MutableLiveData<Boolean>(false)
    val isMultipleModeChecked = MutableLiveData<Boolean>(false)
    val isMultipleShots get() = isMultipleModeChecked

    // the guide finishes by itself once the count is reached
    val autoCapture = MutableLiveData<Boolean>(false)
    val autoMode get() = autoCapture
    val pageStep = MutableLiveData<Int>(1)
    val showMultiHint = MutableLiveData<Boolean>(false)
    val showCount = MutableLiveData<Boolean>(true)

    // torch
    val isFlashOpened = MutableLiveData<Boolean>(false)
    val flashOn get() = isFlashOpened

    // live edge detection: switched on by the user, and a quadrangle currently shown
    val isAutoClipOpened = MutableLiveData<Boolean>(false)
    val autoClipOpened get() = isAutoClipOpened
    val showClipArea = MutableLiveData<Boolean>(false)
    val clipEnabled get() = showClipArea

    // tall ("all screen") devices, whose preview leaves a bar above it
    val showTopBar get() = mIsInAllScreenMode
    val showTip = MutableLiveData<Boolean>(false)

    // HD size picker: the red point on its button and the one-time tip bubble
    val hdEnabledLiveData = MutableLiveData<Boolean>(false)
    val showHdTipLiveData = MutableLiveData<Boolean>(false)

    /**
     * Pixels of the picture size chosen for the last shot.
     */
    var pixelCount = 0

    // Read by CameraScanFragmentBindingImpl as fields.
    @JvmField
    val mTakeCountOfTimes: MutableLiveData<Int> = currentPicNum
    @JvmField
    val mIsClip: MutableLiveData<Boolean> = isAutoClipOpened
    // the single / multi-page switch shows where multi-page capture is offered
    @JvmField
    val mIsShowGridView: MutableLiveData<Boolean> = isMultipleModeEnabled
    @JvmField
    val mHasEdit = MutableLiveData<Boolean>(false)
    @JvmField
    val mIsShowTitle = MutableLiveData<Boolean>(true)
    @JvmField
    val mIsShowTitleView = MutableLiveData<Boolean>(false)
    @JvmField
    val mIsInAllScreenMode = MutableLiveData<Boolean>(false)
    /**
     * The finish text shows once a picture is taken; it then takes the place of the clip button.
     */
    @JvmField
    val mIsShowCaptureText = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(currentPicNum) { value = (it ?: 0) > 0 }
    }
}
