/*
 * Single-method callback that receives a selected FileItemBean.
 */
package rennelor.listeners

import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

interface FileItemCallback {
    fun onFileItemSelected(file: FileItemBean)
}
