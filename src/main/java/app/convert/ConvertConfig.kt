/*
 * Holds a conversion type and two integer values, wrapped in ObservableField so data binding sees
 * later changes.
 */
package app.convert

import androidx.databinding.ObservableField
import com.cf.jgpdf.common.ConvertType

class ConvertConfig(val convertType: ConvertType, primaryValue: Int, secondaryValue: Int) {
    val primaryValue = ObservableField(primaryValue)
    val secondaryValue = ObservableField(secondaryValue)
}
