/*
 * Filters the file selection page's list as the user types, acting only after the text has
 * changed. It reaches the page through the activity's reference and does nothing if that page is
 * gone.
 */
package app.print.tab

import android.text.Editable
import android.text.TextWatcher
import app.print.page.PrintFilePageVM
import com.cf.jgpdf.modules.tabprint.PrintSelectFileActivity
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFilePageVM

class PrintSelectFileSearchWatcher(private val activity: PrintSelectFileActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val pageRef = activity.pageRef
        val page = pageRef?.get()
        if (page != null) {
            val searchKey = s.toString()
            val vm = page.viewModel as PrintSelectFilePageVM

            // Rebuild the shown items from the files whose name contains the search text.
            vm.fileItems.clear()
            // Matching is case-sensitive, and an empty search text keeps every file that
            // filterFiles returns.
            val sourceArray = vm.filterFiles()

            sourceArray
                .filter { it.fileName.contains(searchKey) }
                .forEach { vm.fileItems.add(PrintFilePageVM(it, vm)) }
        }
    }


    /**
     * The two earlier callbacks have no work to do.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
