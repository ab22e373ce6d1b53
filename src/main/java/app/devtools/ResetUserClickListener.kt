/*
 * Opens a confirmation dialog before resetting the user. The negative button only closes the
 * dialog; the positive button calls activity.resetUser and then closes it.
 */
package app.devtools

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cf.jgpdf.modules.dev.DevelopActivity

class ResetUserClickListener(private val activity: DevelopActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The message warns that a reset deletes all data, and nothing is reset unless the
        // positive button is pressed.
        AlertDialog.Builder(activity)
                .setTitle("警告你哦")
                .setMessage("你正在重置用户，重置后删除所有数据")
                .setNegativeButton("不敢了", DismissListener)
                .setPositiveButton("重置", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // resetUser is called first, and the dialog closes only after that call
                        // returns.
                        activity.resetUser()
                        dialog.dismiss()
                    }
                })
                .show()
    }

    /**
     * Private dismiss-only handler that behaves the same as DismissClickListener.
     */
    private object DismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
