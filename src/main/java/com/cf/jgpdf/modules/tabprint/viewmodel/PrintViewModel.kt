/*
 * Holds the print home screen's entry list and its help link. enterItems, enterAdapter and
 * enterItemBinding supply the entry rows. guideClickCommand runs GuideClickHandler, which opens a
 * fixed help page in JsSupportWebActivity with a localized title.
 */
package com.cf.jgpdf.modules.tabprint.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.modules.tabprint.adapter.PrintEnterAdapter
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import app.print.page.PrintCategoryPageVM
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.pdf.core.common.ui.binding.itembinding.ItemBinding

class PrintViewModel : BaseViewModel() {
    @JvmField val enterItems = ObservableArrayList<PrintCategoryPageVM>()
    @JvmField val enterAdapter = PrintEnterAdapter()
    @JvmField val enterItemBinding = ItemBinding.of<PrintCategoryPageVM>(12, R.layout.print_enter_item_layout)

    @JvmField val guideClickCommand = ClickCommand<View>(GuideClickHandler)

    /**
     * A stateless singleton, so one instance serves every command that uses it.
     */
    object GuideClickHandler : ClickHandler<View> {
        override fun onClick(v: View) {
            val url = "https://res.example/privacy/app/print_help_1.html"
            // The title is read from the clicked view's context on each click, so it follows the
            // current resources.
            val title = v.context.getString(R.string.print_guide_title)
            JsSupportWebActivity.startWithUrlAndTitle(v.context, url, title)
        }
    }



}
