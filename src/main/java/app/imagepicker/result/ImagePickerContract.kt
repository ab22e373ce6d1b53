/*
 * A launch contract for the picker: start it with a result callback, or build its Intent from a
 * Config.
 */
package app.imagepicker.result

import android.content.Context
import android.content.Intent
import com.cf.jgpdf.modules.imagepicker.model.Config

interface ImagePickerContract {

    fun startPicker(context: Context, fromCamera: Boolean, callback: ResultCallback)

    fun createIntent(context: Context, config: Config): Intent
}
