/*
 * After each edit, filters the current category's files by the search text and uses the data
 * manager's selected-file list as the result set.
 */
package selectfile.listeners

import android.text.Editable
import android.text.TextWatcher
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity

/**
 * 搜索功能
 */
class SearchTextWatcher(val activity: SelectFileActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val dataMgr = activity.coreConfig.dataManager
        val key = s.toString()
        // An empty key re-selects the current category instead of filtering.
        if(key.isEmpty()){
            dataMgr.setCategory(dataMgr.currentCategory)
            dataMgr.getFilesByCategory(dataMgr.currentCategory)
        }else{
            // The list is cleared so earlier matches do not pile up. A file matches when its full
            // name contains the key, ignoring case: "pdf" matches "Report.PDF".
            dataMgr.selectedFiles.clear()
            val list=dataMgr.getFilesByCategory(dataMgr.currentCategory)
            list.forEach { item->
                if(item.fileFullName.contains(key,true)){
                    dataMgr.selectedFiles.add(item)
                }
            }
            dataMgr.notifyDataChange(dataMgr.selectedFiles)

        }
    }

    /**
     * Only the final text is used, so these two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
