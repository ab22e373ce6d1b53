/*
 * Calls fetchJSONData on the Mine fragment for every Boolean it observes, whatever the value, null
 * included.
 */
package app.home.action

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabmine.MineFragment
import com.cf.jgpdf.modules.tabmine.MineFragment.Companion.fetchJSONData

internal class MineBooleanObserver(
    private val fragment: MineFragment
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.fetchJSONData()
    }
}
