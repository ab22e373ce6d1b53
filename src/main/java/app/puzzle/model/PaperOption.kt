/*
 * Paper choice pairing a display name and title string with its PaperModel.
 */
package app.puzzle.model

import androidx.annotation.StringRes
import com.cf.jgpdf.common.PaperModel

class PaperOption(val name: String,
                  @StringRes val titleResId: Int,
                  val refModel: PaperModel) {
}
