/*
 * Turns one selected file into a VIP-checked conversion. It wraps the bean in a one-item list and
 * uses the activity's current convert type.
 */
package selectfile.listeners

import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity

class FileItemSelectHandler(val activity: SelectFileActivity) : FileItemListener {
    override fun onFileItemSelected(bean: FileItemBean) {
        TalroTorHelper.checkVipAndConvert(
            activity,
            activity.convertType,
            arrayListOf(bean),
            1
        )
    }
}
