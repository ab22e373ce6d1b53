package app.print.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.print.page.PrintCategoryPageVM
import app.stats.PrintEvent
import com.cf.jgpdf.modules.tabprint.adapter.PrintEnterAdapter

class PrintEnterClickListener(
    private val adapter: PrintEnterAdapter,
    private val item: PrintCategoryPageVM,
    private val binding: ViewDataBinding
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The scene is the entry's type (1 to 6) plus 100, so the first entry reports 101 and the
        // third reports 103.
        PrintEvent.reportPrint(
            page = 1,
            click = item.data.type + 100
        )
        PrintEnterAdapter.handleItemClick(adapter, item, binding)
    }
}
