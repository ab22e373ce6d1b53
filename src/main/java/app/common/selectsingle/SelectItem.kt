/*
 * Observable label, number, selected flag and visibility for one selectable entry, so bound views
 * update whenever any field changes.
 */
package app.common.selectsingle

import androidx.databinding.ObservableField

class SelectItem(textStr:String,selected:Boolean,visible:Boolean,number:Int){

    @JvmField val text = ObservableField(textStr)
    @JvmField val number = ObservableField(number)
    @JvmField val selected = ObservableField(selected)
    @JvmField val visible = ObservableField(visible)

}
