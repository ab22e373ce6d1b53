/*
 * Holds image picker screen state in an application-scoped view model: picker and preview states
 * as LiveData, plus a selection and config that callers must set.
 */
package com.cf.jgpdf.modules.imagepicker.ui.imagepicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.imagepicker.loader.ImageFileLoader
import com.cf.jgpdf.modules.imagepicker.model.Config
import com.cf.jgpdf.modules.imagepicker.model.Image
import app.config.modules.imagepicker.state.PickerSource
import app.config.modules.imagepicker.state.PickerState

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {
    val appContext: Context = application.applicationContext
    /**
     * Must be assigned before its first read, or it throws UninitializedPropertyAccessException.
     */
    lateinit var selectedImages: MutableLiveData<ArrayList<Image>>
    val pickerState: MutableLiveData<PickerState> = MutableLiveData(
        PickerState(
            PickerSource.Kind.LOCAL,
            arrayListOf<Image>()
        )
    )
    /**
     * Starts like pickerState but gets its own empty list, so the two states share no list.
     */
    val previewState: MutableLiveData<PickerState> = MutableLiveData(
        PickerState(
            PickerSource.Kind.LOCAL,
            arrayListOf<Image>()
        )
    )
    lateinit var config: Config
    /**
     * Uses appContext, which is declared above and so is set before this initializer runs.
     */
    internal val imageLoader: ImageFileLoader = ImageFileLoader(appContext)
}
