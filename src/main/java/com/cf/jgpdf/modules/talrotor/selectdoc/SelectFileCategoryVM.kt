/*
 * Wraps one category bean for a list row. SelectFileActivity fills countText with the convertible
 * count in parentheses, and a click passes the bean to the listener; a null listener ignores the
 * click.
 */
package com.cf.jgpdf.modules.talrotor.selectdoc

import android.view.View
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import selectfile.listeners.SelectCategoryListener

class SelectFileCategoryVM(@JvmField val bean: SelectFileCategoryBean, var listener: SelectCategoryListener?): ViewModel() {

    @JvmField
    var countText: String = ""

    @JvmField
    val clickCommand: ClickCommand<View> = ClickCommand(ClickHandler {
        listener?.onCategorySelected(bean)
    })
}
