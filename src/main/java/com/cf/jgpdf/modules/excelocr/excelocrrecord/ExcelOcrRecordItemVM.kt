/*
 * Holds one record row's display data and a click command that passes the row's itemId and
 * itemTitle to the shared callback.
 */
package com.cf.jgpdf.modules.excelocr.excelocrrecord

import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import app.main.core.common.ui.binding.command.ClickCommand
import app.core.main.modules.excel.record.ItemClickCallback

class ExcelOcrRecordItemVM(
    var itemId: String,
    @DrawableRes var iconRes: Int,
    var itemTitle: String,
    var itemSubTitle: String,
    val itemClickCb: ItemClickCallback
) : ViewModel() {
    /**
     * The fields are vars, so a click sends the values current at tap time.
     */
    var clickCommand = ClickCommand<View> {
        itemClickCb.onItemClick(itemId, itemTitle)
    }
}
