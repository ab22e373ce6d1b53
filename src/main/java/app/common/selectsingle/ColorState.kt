/*
 * Holds observable colour, stroke-width, text-colour, background and border values for data
 * binding; each starts from its constructor default, such as a transparent colour or zero width,
 * and bound views refresh whenever a field is set.
 */
package app.common.selectsingle

import androidx.databinding.ObservableField
import com.cf.jgpdf.R

class ColorState(color:Int=R.color.transparent,strokeWidth:Int=0,textColor:Int=R.color.common_white,backgroundColor:Int= R.color.transparent,borderColor:Int= R.color.transparent){
    private val addIcon= ObservableField(color)
    @JvmField val textColor= ObservableField(textColor)
    val strokeWidth= ObservableField<Int>(strokeWidth)
    val backgroundColor=ObservableField(backgroundColor)
    val borderColor=ObservableField(borderColor)
    /** The header's string resource, and the decorations on either side of it (drawable ids). */
    @JvmField val title = ObservableField(0)
    @JvmField val topDecoration = ObservableField(0)
    @JvmField val bottomDecoration = ObservableField(0)
}
