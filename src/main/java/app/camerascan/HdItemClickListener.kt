/*
 * Handles a pick in the picture quality list. A VIP-flagged item sends a non-VIP user to the VIP
 * page. Any other pick stores the index on the controller and in the key-value store, closes the
 * list and starts a picture-size task when a camera manager is set.
 */
package app.camerascan

import android.content.Context
import com.cf.jgpdf.modules.camerascan.PictureSizeSetter
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.user.User
import app.common.selectsingle.OnItemSelectListener
import app.common.selectsingle.SelectItem
import app.util.Logger
import base.storage.KeyValueStore
import app.base.task.TaskExecutor

class HdItemClickListener(
    val owner: HdPictureSizeController,
    val context: Context
) : OnItemSelectListener {

    override fun onItemSelected(position: Int, itemData: SelectItem) {
        Logger.log("Camera HD Click", "pos: $position", itemData)
        // 当前没有vip且选中vip项
        if (itemData.visible.get() == true && !User.getInstance().isVip) {
            // vip页面
            VipPage.checkVip(context, 26, null)
        } else {
            // The index is stored before the list is removed, so the controller and the saved key
            // hold the same value.
            owner.currentIndex = position
            owner.selectSingle?.selectItem(position)
            val kvStore = KeyValueStore.getInstance()
            kvStore.storage.putInt(kvStore.buildKey("key_hd_last_select_index"), owner.currentIndex)
            kvStore.save()
            owner.selectSingle?.removeView()
            owner.selectSingle = null
            // Without a camera manager the choice is only saved; otherwise PictureSizeSetter runs
            // on TaskExecutor with the controller.
            if (owner.cameraManager != null) {
                TaskExecutor.execute(PictureSizeSetter(owner))
            }
        }
    }

}
