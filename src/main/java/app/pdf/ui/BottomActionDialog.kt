/*
 * Shows a titled dialog with one or two tappable actions and reports which one was tapped. The
 * content view and its click handlers are built once in init. showActions fills that view from
 * BottomDialogData and wraps it in a new Dialog on each call. A tap reports index 0 or 1 to
 * listener, then dismisses the most recently created dialog.
 */
package app.pdf.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ui.widget.dialog.DialogBuilder
import com.cf.jgpdf.R

/**
 * 底部动作弹窗：展示 Pdf 页面的底部操作按钮
 */
class BottomActionDialog(val context: Context) {

    var listener: OnActionListener? = null
    var dialog: Dialog? = null
    lateinit var contentView: View
    lateinit var ivAction1: ImageView
    lateinit var ivAction2: ImageView
    lateinit var txtAction1: TextView
    lateinit var txtAction2: TextView

    init {
        // 初始化contentView
        contentView = LayoutInflater.from(context).inflate(R.layout.pdf_bottom_dialog_action, null, false)
        ivAction1 = contentView.findViewById(R.id.pdf_iv_action1)
        ivAction2 = contentView.findViewById(R.id.pdf_iv_action2)
        txtAction1 = contentView.findViewById(R.id.pdf_txt_action1)
        txtAction2 = contentView.findViewById(R.id.pdf_txt_action2)

        contentView.findViewById<View>(R.id.pdf_item1).setOnClickListener {
            // listener is read at tap time, so it can be set or replaced after construction.
            listener?.onAction(0)
            dialog?.dismiss()
        }
        contentView.findViewById<View>(R.id.pdf_item2).setOnClickListener {
            listener?.onAction(1)
            dialog?.dismiss()
        }
    }

    fun showActions(data: BottomDialogData) {
        ivAction1.setImageResource(data.ivAction1Res)
        txtAction1.text = data.txtAction1Text
        // With no second label, the divider and the second item are hidden, and this method never
        // makes them visible again on a later call. A null ivAction2Res leaves whatever image
        // ivAction2 already shows.
        if (data.txtAction2Text.isNullOrEmpty()) {
            contentView.findViewById<View>(R.id.pdf_line1).visibility = View.GONE
            contentView.findViewById<View>(R.id.pdf_item2).visibility = View.GONE
        } else {
            if (data.ivAction2Res != null) {
                ivAction2.setImageResource(data.ivAction2Res!!)
            }
            txtAction2.text = data.txtAction2Text
        }
        val builder = DialogBuilder(context)
        builder.setTitle(data.title)
        builder.setContentView(contentView)
        dialog = builder.create()
        dialog!!.show()
    }

    /** 底部弹窗动作数据：标题、动作资源、动作文字 */
    class BottomDialogData(
        var title: String, var ivAction1Res: Int, var txtAction1Text: String, var ivAction2Res: Int?, var txtAction2Text: String?) {

        override fun toString(): String {
            return "PdfBottomData(title=" +
                    "$title, ivAction1Res=$ivAction1Res, txtAction1Text=$txtAction1Text, ivAction2Res=$ivAction2Res, txtAction2Text=$txtAction2Text)"
        }

        /**
         * Combines the same five fields that equals compares, using factor 31. A null ivAction2Res
         * or txtAction2Text contributes 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int {
            var result: Int = title.hashCode()
            result = result * 31 + ivAction1Res
            result = result * 31 + txtAction1Text.hashCode()
            result = result * 31 + ivAction2Res.hashCode()
            result = result * 31 + txtAction2Text.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomDialogData) return false

            if (title != other.title) return false
            if (ivAction1Res != other.ivAction1Res) return false
            if (txtAction1Text != other.txtAction1Text) return false
            if (ivAction2Res != other.ivAction2Res) return false
            if (txtAction2Text != other.txtAction2Text) return false

            return true
        }


    }

    /**
     * action is 0 for the first item and 1 for the second.
     */
    interface OnActionListener {
        fun onAction(action: Int)
    }

}
