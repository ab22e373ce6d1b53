/*
 * Wraps one file bean for a list row; a click passes the bean to the listener, which
 * SelectFileActivity supplies, and a null listener ignores the click.
 */
package com.cf.jgpdf.modules.talrotor.selectdoc

import android.view.View
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import selectfile.listeners.FileItemListener

class SelectFileItemVM(@JvmField val bean: FileItemBean, var listener: FileItemListener?): ViewModel() {

    @JvmField
    val clickCommand: ClickCommand<View> = ClickCommand(ClickHandler {
        listener?.onFileItemSelected(bean)
    })

}
