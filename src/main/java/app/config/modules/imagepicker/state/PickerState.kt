package app.config.modules.imagepicker.state

import com.cf.jgpdf.modules.imagepicker.model.Image

/**
 * What the picker shows: the images found and where they came from. Failed and empty loads both
 * give an empty list.
 */
data class PickerState(
    val kind: PickerSource.Kind,
    val images: List<Image>
)
