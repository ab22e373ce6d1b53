/*
 * Builds a drop-down PopupWindow that lists image folders in a RecyclerView and forwards clicks to
 * the given FolderClickListener. The constructor inflates the layout, wires the adapter and
 * creates the window in one pass, so popup and folderAdapter are ready as soon as the object
 * exists. Callers fill folderAdapter, show popup (ShowFolderPopupTask anchors it below the
 * toolbar) and call hide to close it.
 */
package app.imagepicker.loader

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.modules.imagepicker.listener.FolderClickListener
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.bottomsheet.internal.BottomSheetListItemDecoration
import com.cf.jgpdf.modules.imagepicker.ui.adapter.FolderPickerAdapter

class FolderPopup(context: Context, folderClickListener: FolderClickListener) {

    lateinit var popup:PopupWindow
        private set

    lateinit var folderAdapter:FolderPickerAdapter


    init {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.imagepicker_popup_folder, null, false)
        val folders = contentView.findViewById<RecyclerView>(R.id.folder_sheet_recyclerview)
        folderAdapter = FolderPickerAdapter(context = folders.context, normalSpan = 1, clickListener = folderClickListener)
        folders.layoutManager = LinearLayoutManager(folders.context)
        folders.setHasFixedSize(true)
        folders.adapter = folderAdapter
        folders.addItemDecoration(BottomSheetListItemDecoration(folders.context))
        val height = DensityUtil.dpToPx(295F)
        // The window spans the full width and has a fixed height taken from
        // DensityUtil.dpToPx(295F).
        popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,height).apply {
            animationStyle = R.style.imagepicker_TopSheetDialog
            isOutsideTouchable = true
            // A background drawable together with isOutsideTouchable lets taps outside the window
            // dismiss it.
            setBackgroundDrawable(BitmapDrawable())
        }

    }

    /**
     * Dismisses only while the popup is showing, so repeated calls do nothing.
     */
    fun hide(){
        if (popup.isShowing){
            popup.dismiss()
        }
    }

}
