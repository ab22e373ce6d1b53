package com.cf.jgpdf.modules.camerascan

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
}
