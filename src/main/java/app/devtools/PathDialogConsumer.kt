/*
 * Shows the received path string in an alert dialog. The positive button copies the path through
 * CopyClickListener, and the negative button only dismisses the dialog.
 */
package app.devtools

import androidx.appcompat.app.AlertDialog
import com.cf.jgpdf.modules.dev.DevelopActivity
import io.reactivex.functions.Consumer

class PathDialogConsumer(private val activity: DevelopActivity) : Consumer<String> {

    override fun accept(it: String) {
        AlertDialog.Builder(activity)
                .setTitle("路径")
                .setMessage(it)
                .setPositiveButton("Copy", CopyClickListener(it))
                .setNegativeButton("好的", DismissClickListener)
                .show()
    }
}
