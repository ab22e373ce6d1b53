/*
 * Holds the capture mode, which the activity sets from its intent, and an observable list of
 * picture beans.
 */
package com.cf.jgpdf.modules.photograph

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.common.Mode

open class PicViewModel : ViewModel() {

    var pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN
    val pictures = MutableLiveData<ArrayList<PictureBean>>()
}
