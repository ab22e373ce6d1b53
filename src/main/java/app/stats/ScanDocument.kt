/*
 * Reports a document row with page, action and the picture mode name, read from memoryCache when
 * the report is built.
 */
package app.stats

import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

class ScanDocument : BaseEvent("scanking_document") {

    companion object {
        val TAG: String = ScanDocument::class.java.simpleName

        fun reportDocument(page: Int, action: Int) {
            ScanDocument()
                .addFiled("page", page) //页面
                .addFiled("action", action) //行为动作
                .addFiled("picmode", GCoreWrapper.getInstance().memoryCache.pictureMode.name)
                .report()
        }
    }
}
