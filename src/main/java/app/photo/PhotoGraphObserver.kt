/*
 * Each time the observed string changes, it opens image processing with the collected pictures and
 * this activity's archiveId, empties the list and finishes the activity.
 */
package app.photo

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity

class PhotoGraphObserver(private val activity: PhotoGraphActivity) : Observer<String?> {
    override fun onChanged(it: String?) {
        activity.apply {
            // The inner it is the pictures list and shadows the changed string, which is never
            // read. A null list does nothing.
            picViewModel.pictures.value?.let {
                ImgProcessingActivity.start(activity, archiveId, it, true)
                it.clear()
                finish()
            }
        }
    }
}
