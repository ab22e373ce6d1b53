package app.common.main.modules.homepop

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.modules.homepop.ShowGuidePopAction
import com.cf.jgpdf.repo.mellazo.bean.NewVerGuideBean

/**
 * The pop-ups of the home screen. For now the new-version guide: once per version, when the cloud
 * configuration asks for it, a dialog lists what the version brings.
 */
class HomePopMgr {

    /**
     * Checks the configuration and shows the guide on activity if this version should.
     */
    fun showNewVerGuide(activity: Activity) {
        ShowGuidePopAction(this, activity).invoke()
    }

    /**
     * The guide: the configured subtitle (when its flag is 1), one line per new function and the
     * configured button, which closes it.
     */
    inner class NewVerGuideDialog(private val context: Context, private val data: NewVerGuideBean) {

        fun show() {
            val dialog = CommonDialog(context)
            if (data.subTitleShowFlag == 1 && !TextUtils.isEmpty(data.subTitle)) {
                dialog.setTitle(data.subTitle)
            }
            val lines = data.funcList.joinToString("\n") { func ->
                if (func.desc.isEmpty()) func.title else "${func.title}: ${func.desc}"
            }
            dialog.setMessage(lines)
            dialog.addAction(data.btnText, ActionType.POSITIVE, DialogActionListener { it.dismiss() })
            dialog.build().show()
        }
    }
}
