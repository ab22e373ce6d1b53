/*
 * Orders folders before files, then by file name using case-sensitive String comparison.
 */
package app.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

object FileItemComparator : Comparator<FileItemBean> {
    override fun compare(o1: FileItemBean, o2: FileItemBean): Int {
        // The reversed Boolean compare puts true, a folder, first.
        return if (o1.isFolder() != o2.isFolder()) o2.isFolder().compareTo(o1.isFolder())
        else o1.fileName.compareTo(o2.fileName)
    }
}
