/*
 * Returns the explorer's current folder id to the calling screen and closes the activity.
 */
package app.tabfile.listeners

import android.content.Intent
import android.view.View
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 将当前文件夹 id 作为结果返回
 */
class DirectoryResultClickListener(private val activity: FileExplorerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no current folder, the extra carries an empty string rather than being left out.
        val dirId = activity.controller.currentDirBean()?.fileId ?: ""
        val result = Intent().apply {
            putExtra("result_extra_target_dir_id", dirId)
        }
        // The caller receives result code 100 together with this intent.
        activity.setResult(100, result)
        activity.finish()
    }
}
