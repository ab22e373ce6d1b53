/*
 * Mutable state shared by the save-to-album listeners; optionInvoker must be assigned before use,
 * or lateinit throws.
 */
package app.save2album

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class Save2AlbumOptions(val context: Context) {
    var scaleX = 0.toDouble()
    var scaleY = 0.toDouble()
    var bottomSheet: BottomSheetDialog? = null
    var selectedOption: Int = 100
    lateinit var optionInvoker: (Int) -> Unit
}
