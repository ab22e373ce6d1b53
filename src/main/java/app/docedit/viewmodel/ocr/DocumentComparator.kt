package app.docedit.viewmodel.ocr

import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel

class DocumentComparator(
    private val viewModel: DocumentViewModel
) : Comparator<DocumentBean> {
    override fun compare(o1: DocumentBean?, o2: DocumentBean?): Int {
        // Same type: order by time, oldest first while new pages go to the end (appendToEnd),
        // else newest first. Different types keep the capture entry first and the puzzle entry
        // last.
        return if (o2!!.type == o1!!.type) {
            if (viewModel.appendToEnd.value!!) {
                o1.fileInfo.lastTime.compareTo(o2.fileInfo.lastTime)
            } else {
                o2.fileInfo.lastTime.compareTo(o1.fileInfo.lastTime)
            }
        } else o1.type.ordinal - o2.type.ordinal
    }
}
