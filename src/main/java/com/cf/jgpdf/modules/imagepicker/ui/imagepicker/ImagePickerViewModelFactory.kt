/*
 * Builds ImagePickerViewModel instances for a ViewModelProvider, giving each one the stored
 * Application, and throws for any other requested class.
 */
package com.cf.jgpdf.modules.imagepicker.ui.imagepicker

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImagePickerViewModelFactory(val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel itself also gets
        // an ImagePickerViewModel.
        if (modelClass.isAssignableFrom(ImagePickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImagePickerViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
