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
        // The scene is the category index plus 101, so index 0 reports 101 and index 2 reports
        // 103.
        PrintEvent.reportPrint(
            print_index = 1,
            print_scene = item.data.index + 101
        )
        adapter.handleItemClick(item, binding)
    }
}
