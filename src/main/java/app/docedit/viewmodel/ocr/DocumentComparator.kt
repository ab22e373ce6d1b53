package app.docedit.viewmodel.ocr

import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel

class DocumentComparator(
    private val viewModel: DocumentViewModel
) : Comparator<DocumentBean> {
    override fun compare(o1: DocumentBean?, o2: DocumentBean?): Int {
        // Same type: order by time, direction taken from isAscEvent
        return if (o2!!.type == o1!!.type) {
            (if (viewModel.isAscEvent.value!!) o1.fileInfo.createTime - o2.fileInfo.createTime else o2.fileInfo.createTime - o1.fileInfo.createTime).toInt()
        } else o2.type.ordinal
    }
}
