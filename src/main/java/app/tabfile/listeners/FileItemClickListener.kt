/*
 * Routes taps on file list rows to the fragment. A long press outside select mode becomes entering
 * select mode followed by a tap on that row.
 */
package app.tabfile.listeners

import android.view.View
import com.cf.jgpdf.modules.tabfile.FileFragment
import com.cf.jgpdf.modules.tabfile.RecyclerviewItemClickListener

/**
 * 文件列表项点击监听
 */
class FileItemClickListener(private val fragment: FileFragment) : RecyclerviewItemClickListener.ItemClickCallback {

    override fun onItemClick(view: View, position: Int) {
        fragment.onItemClick(position)
    }

    override fun onItemLongClick(view: View?, position: Int) {
        // Once select mode is on, long presses are ignored.
        if(!fragment.viewModel.isExpanded("key_item_checkbox")){
            fragment.fileController.enterSelectMode() // 进入多选状态
            // Called after enterSelectMode, so the fragment handles this tap with select mode
            // already on.
            fragment.onItemClick(position)
        }
    }
}
