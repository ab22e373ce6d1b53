/*
 * Feeds the camera-scan tab strip through a BaseAdapter: five fixed tabs, plus one extra tab for
 * the mode passed in when that mode has a label in pictureModeNames. Each row shows only its tab
 * text, and TabItem pairs a mode with that label. In init, tabs is built before the label lookup
 * because the extra tab is inserted into that list at index 1.
 */
package app.camerascan

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode.PictureMode

class CameraTabAdapter(context: Context, pictureMode: PictureMode) : BaseAdapter() {

    var tabs: MutableList<TabItem>
    var context: Context
    /**
     * Modes absent from this map, such as OCR or FILE_SCAN, never get an inserted tab.
     */
    val pictureModeNames: Map<PictureMode, String>
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Any {
        return tabs[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, -1, so ids cannot tell tabs apart.
        return -1
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored and a new row is inflated on each call, which is why the
        // ViewHolder lint check is suppressed above.
        val itemView = LayoutInflater.from(context).inflate(R.layout.camera_scan_tab_item, null, false)
        val sTabItem = tabs[position]
        val tvItem = itemView.findViewById<TextView>(R.id.camera_scan_tab_item_text)
        tvItem.text = sTabItem.tabText
        return itemView
    }

    /**
     * Being an inner class, each TabItem holds a reference to its adapter.
     */
    inner class TabItem(var picMode: PictureMode, var tabText: String)

    init {
        this.context = context
        tabs = mutableListOf(
            TabItem(PictureMode.OCR, context.getString(R.string.common_ocr)),
            TabItem(PictureMode.ID_CARD, context.getString(R.string.common_id_card)),
            TabItem(PictureMode.EXCEL_OCR, context.getString(R.string.common_table)),
            TabItem(PictureMode.TRANSLATE, context.getString(R.string.common_translate)),
            TabItem(PictureMode.FILE_SCAN, context.getString(R.string.common_file_scan)),
        )
        pictureModeNames = mapOf(
            PictureMode.DRIVER_LICENSE to context.getString(R.string.common_driver_license),
            PictureMode.PHOTO_MOVIE_TICKET to context.getString(R.string.common_photo),
            PictureMode.SMALL_TICKET to context.getString(R.string.common_receipt),
            PictureMode.BUSINESS_CARD to context.getString(R.string.common_business_card),
            PictureMode.STAFF_INFO to context.getString(R.string.common_materials),
            PictureMode.CONTRACT to context.getString(R.string.common_contract_only),
            PictureMode.DESIGN to context.getString(R.string.common_manuscripts),
            PictureMode.BRAINSTORMING to context.getString(R.string.common_white_board),
            PictureMode.TEACHING to context.getString(R.string.common_text_book),
            PictureMode.NOTES to context.getString(R.string.common_note),
            PictureMode.BLACKBOARD to context.getString(R.string.common_black_board),
            PictureMode.CERTIFICATE to context.getString(R.string.common_award_paper),
            PictureMode.ART_PAINTING to context.getString(R.string.common_fine_arts),
            PictureMode.DIARY_DRAFT to context.getString(R.string.common_daily_note)
        )
        val askHdName = pictureModeNames.get(pictureMode)
        if (!askHdName.isNullOrEmpty()) {
            // Index 1 places the extra tab right after OCR; e.g. passing NOTES gives OCR, note, ID
            // card, table, translate, file scan.
            tabs.add(1, TabItem(pictureMode, askHdName))
        }
    }
}
