/*
 * Receives a picker outcome: either a list of selected images or an empty result.
 */
package app.imagepicker.result

import com.cf.jgpdf.modules.imagepicker.model.Image

interface ResultCallback {

    fun onImagesSelected(images: ArrayList<Image>)

    fun onEmpty()
}
