/*
 * Sends a click on the back control to the translate activity's own back handling, the same path
 * the system back key takes.
 */
package app.translate.ui

import android.view.View
import com.cf.jgpdf.modules.translate.TranslateActivity

/**
 * 翻译返回点击监听器
 */
class TranslateBackClickListener(
    private val activity: TranslateActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
