/*
 * Turns loader results into LiveData updates on ImagePickerViewModel, pushing a LOCAL PickerState
 * to both pickerState and previewState. A failure is reported as an empty image list, so observers
 * see the same shape as a scan that found nothing.
 */
package app.imagepicker.loader

import app.config.modules.imagepicker.listener.ImageLoadListener
import app.config.modules.imagepicker.state.PickerSource
import app.config.modules.imagepicker.state.PickerState
import app.util.Logger
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.imagepicker.ui.imagepicker.ImagePickerViewModel

internal class ImageLoadCallback(private val viewModel: ImagePickerViewModel) : ImageLoadListener  {

    companion object {
        private const val TAG = "ImageFileLoader"
    }

    /**
     * if no image found,  the images is empty array, not null
     */
    override fun onImageLoaded(images: ArrayList<Image>) {
        Logger.info(TAG, "onImageLoaded, images: ${images.size}")
        // postValue can be called from a worker thread, such as the one running QueryTask; both
        // states share one list instance.
        viewModel.pickerState.postValue(PickerState( kind = PickerSource.Kind.LOCAL, images = images))
        viewModel.previewState.postValue(PickerState( kind = PickerSource.Kind.LOCAL, images = images))
    }

    override fun onLoadFailed(throwable: Throwable) {
        Logger.info(TAG, "onFailed, error: ${throwable.message}")
        viewModel.pickerState.postValue(PickerState(kind = PickerSource.Kind.LOCAL, images = arrayListOf()))
        viewModel.previewState.postValue(PickerState(kind = PickerSource.Kind.LOCAL, images = arrayListOf()))
    }
}
