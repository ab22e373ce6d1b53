package app.common.main.modules.homepop

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.image.ImageLoader
import app.ui.action.DialogActionListener
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.repo.mellazo.bean.NewVerGuideBean

/**
 * The pop-ups the home screen shows over itself, built from the cloud config.
 */
class HomePopMgr {

    /**
     * The "what's new" guide of a new version: the optional sub title, one row per feature (icon,
     * title, description) and one button that closes it.
     */
    inner class NewVerGuideDialog(private val activity: Activity, private val data: NewVerGuideBean) {

        fun show() {
            val dialog = CommonDialog(activity)
            if (data.subTitleShowFlag == 1 && data.subTitle.isNotEmpty()) {
                dialog.setTitle(data.subTitle)
            }
            dialog.withContentView(createFuncList())
            dialog.addAction(data.btnText, ActionType.POSITIVE, DialogActionListener { it.dismiss() })
            dialog.build().show()
        }

        private fun createFuncList(): LinearLayout {
            val list = LinearLayout(activity)
            list.orientation = LinearLayout.VERTICAL
            for (func in data.funcList) {
                val row = LinearLayout(activity)
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL
                row.setPadding(0, dp(6), 0, dp(6))
                if (func.iconUrl.isNotEmpty()) {
                    val icon = ImageView(activity)
                    row.addView(icon, LinearLayout.LayoutParams(dp(36), dp(36)).apply { rightMargin = dp(12) })
                    ImageLoader.loadImage(func.iconUrl, icon)
                }
                val texts = LinearLayout(activity)
                texts.orientation = LinearLayout.VERTICAL
                texts.addView(TextView(activity).apply {
                    text = func.title
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(0xFF222222.toInt())
                })
                if (func.desc.isNotEmpty()) {
                    texts.addView(TextView(activity).apply {
                        text = func.desc
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        setTextColor(0xFF888888.toInt())
                    })
                }
                row.addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                list.addView(row)
            }
            return list
        }

        private fun dp(value: Int): Int = (value * activity.resources.displayMetrics.density + 0.5f).toInt()
    }
}
