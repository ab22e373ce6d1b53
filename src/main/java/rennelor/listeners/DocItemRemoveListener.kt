/*
 * Trims the directory stack back to a clicked breadcrumb entry and reloads the file list.
 */
package rennelor.listeners

import com.cf.jgpdf.common.ui.widget.slidenavigate.SlideRecycleAdapter
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorActivity

class DocItemRemoveListener(private val activity: RenneLorActivity) :
    SlideRecycleAdapter.OnItemClickListener {

    override fun onItemClick(item: String, position: Int) {
        val fileDataMgr = activity.curVM.fileDataMgr
        val size = fileDataMgr.dirList.size
        // drop every directory level deeper than the clicked one
        for (i in size - 1 downTo position + 1) {
            fileDataMgr.dirList.removeAt(i)
        }
        fileDataMgr.updateFileList()
    }

}
