/*
 * Binds a title row in the record list, copying the title bean's number into an observable int
 * once at construction.
 */
package record

import androidx.databinding.ObservableInt
import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordTitleBean
import com.cf.jgpdf.modules.talrotor.record.RecordVM

class RecordTitleViewModel(recordVM: RecordVM, @JvmField val bean: RecordTitleBean) :
    ViewModelHolder<RecordVM>(recordVM) {

    @JvmField
    val number = ObservableInt(bean.number)

}
