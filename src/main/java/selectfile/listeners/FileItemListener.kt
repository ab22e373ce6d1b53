/*
 * A callback contract for reporting a single selected file item.
 */
package selectfile.listeners

import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

interface FileItemListener{
    fun onFileItemSelected(bean: FileItemBean)
}
