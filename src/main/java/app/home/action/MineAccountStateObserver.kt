/*
 * Reloads the Mine fragment's data on every account state change by calling fetchJSONData on it.
 * The new state value itself is not read.
 */
package app.home.action

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabmine.MineFragment
import com.cf.jgpdf.modules.tabmine.MineFragment.Companion.fetchJSONData
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel

internal class MineAccountStateObserver(
    private val fragment: MineFragment
) : Observer<MineViewModel.AccountState> {
    override fun onChanged(t: MineViewModel.AccountState?) {
        fragment.fetchJSONData()
    }
}
