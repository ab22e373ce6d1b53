/*
 * Title bar menu listener that runs the preview activity's delete operation only for the first
 * menu item, index 0.
 */
package app.ocr.listeners

import com.cf.jgpdf.common.ui.widget.TitleBar
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.OcrPreviewActivity

/**
 * 标题栏按钮监听器
 */
class OcrTitleBarListener(val activity: OcrPreviewActivity)
    : TitleBar.OnMoreItemClickListener
{

    override fun onItemClick(index: Int) {
        if (0 == index)
            OcrPreviewActivity.deleteOpt(activity)
    }
}
