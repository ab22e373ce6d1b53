package app.common.selectsingle

import androidx.databinding.ObservableField

/**
 * Each field is observable, so bound views update when it changes.
 */
class SelectItem(textStr:String,selected:Boolean,visible:Boolean,number:Int){

    val text = ObservableField(textStr)
    val number = ObservableField(number)
    val selected = ObservableField(selected)
    val visible = ObservableField(visible)

}
