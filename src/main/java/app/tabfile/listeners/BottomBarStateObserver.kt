/*
 * Syncs the file tab's select-mode controls with view model flags whenever the observed map of
 * keys to booleans changes. The select button takes the map's own checkbox entry. Panel
 * visibility, the enabled state of rename, move and delete, and the select-all label are read from
 * fragment.viewModel.isExpanded instead. The resulting panel visibility is then broadcast through
 * Events.
 */
package app.tabfile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.tabfile.FileFragment
import app.event2.Events

/**
 * 文件管理选择模式状态改变监听
 */
class BottomBarStateObserver(private val fragment: FileFragment) : Observer<Map<String, Boolean>?> {

    override fun onChanged(t: Map<String, Boolean>?) {
        // The map must not be null; a missing key counts as false.
        val isChecked = t!!["key_item_checkbox"] ?: false
        fragment.binding.tabfileBtnSelect.isSelected = isChecked
        val controllerBinding = fragment.binding.tabfileLayoutBottomPanel
        controllerBinding.root.visibility = if (fragment.viewModel.isExpanded("key_item_checkbox")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        controllerBinding.tabfileFramelayoutRename.isEnabled = fragment.viewModel.isExpanded("key_item_rename")
        controllerBinding.tabfileFramelayoutMove.isEnabled = fragment.viewModel.isExpanded("key_item_move")
        controllerBinding.tabfileFramelayoutDelete.isEnabled = fragment.viewModel.isExpanded("key_item_del")
        controllerBinding.tabfileBtnSelectAll.text = if (fragment.viewModel.isExpanded("key_item_check_all")) {
            fragment.getString(R.string.tabfile_cancel_select_all)
        } else {
            fragment.getString(R.string.tabfile_select_all)
        }
        // Posted after every update, so listeners get the visibility just set, View.VISIBLE or
        // View.GONE.
        Events.post("file_tab_bottom_bar_change", controllerBinding.root.visibility)
    }
}
