/*
 * Builds the picture quality picker inside the flash panel. It lists each picture size with its
 * pixel count in units of ten thousand, checks the current index, and flags the first size as VIP
 * when it has at least 5000000 pixels. Item picks go to HdItemClickListener and clicks on the
 * picker root go to SelectClickListener. Opening the picker also clears hdEnabled, syncs it and
 * saves it under key_hd_red_pt.
 */
package app.camerascan

import android.view.LayoutInflater
import android.view.View
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.selectsingle.SelectSingle
import com.cf.jgpdf.databinding.SelectSingleViewBinding
import com.cf.jgpdf.modules.camerascan.CameraFragment
import app.common.selectsingle.SelectClickListener
import app.common.selectsingle.SelectItem
import base.storage.KeyValueStore

class HdQualityClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val pictureSizeController = fragment.hdController
        val container = fragment.viewBinding.flashPanel
        // Returning early keeps a second click from adding another picker while one is showing.
        if (pictureSizeController.isPopupShowing()) {
            return
        }
        val sizes = pictureSizeController.pictureSizes
        // A null or empty size list leaves nothing to pick.
        if (sizes.isNullOrEmpty()) {
            return
        }
        // Called before currentIndex is read below for the checked flags.
        pictureSizeController.loadLastSelectIndex()
        val context = container.context
        val txtW = context.getString(R.string.common_unit_w)

        val items = ArrayList<SelectItem>()
        for (i in sizes.indices) {
            val size = sizes[i]
            val pixel = size.width * size.height
            // Only index 0 can be VIP; e.g. 4000*3000=12000000 at index 0 is VIP, while the same
            // size at index 1 is not.
            val vip = (pixel >= 5000000 && i == 0)
            // 以万像素为单位显示
            val f = ((pixel + 0.5) / 10000).toInt()
            val name = "${f}$txtW(${size.width}*${size.height})"
            val checked = pictureSizeController.currentIndex == i
            val color = if (vip) R.color.select_single_vip_item_color else R.color.common_white
            items.add(SelectItem(name, checked, vip, color))
        }

        val selectSingle = SelectSingle().apply {
            layoutStyle.title.set(R.string.camera_scan_pic_quality)
            layoutStyle.backgroundColor.set(R.color.select_single_vip_item_color)
            layoutStyle.topDecoration.set(R.drawable.camera_scan_top_decoration)
            layoutStyle.bottomDecoration.set(R.drawable.camera_scan_bottom_decoration)
            this.items = items
            // The picker stays open and the selection is not updated on click; HdItemClickListener
            // selects the item and removes the view itself.
            this.removeOnSelect = false
            this.updateSelectionOnClick = false
            val itemClickListener =
                HdItemClickListener(pictureSizeController, context)
            this.listener = itemClickListener
            val binding = SelectSingleViewBinding.inflate(LayoutInflater.from(context))
            this.binding = binding
            binding.item = layoutStyle
            this.setupRecyclerView(context)
            binding.root.setOnClickListener(
                SelectClickListener(
                    this,
                    context,
                    container
                )
            )
            this.container = container
            // The picker root view is added directly to the flash panel.
            container.addView(binding.root)
        }
        // The controller keeps the picker so the item listener can select and remove it later.
        pictureSizeController.selectSingle = selectSingle
        // The flag is cleared, synced and saved once; later opens skip this block.
        if (pictureSizeController.hdEnabled) {
            pictureSizeController.hdEnabled = false
            pictureSizeController.syncViewModel()
            val kvStore = KeyValueStore.getInstance()
            kvStore.put(
                "key_hd_red_pt",
                pictureSizeController.hdEnabled
            )
            kvStore.save()
        }
    }
}
