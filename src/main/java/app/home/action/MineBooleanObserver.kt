package app.home.action

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabmine.MineFragment

internal class MineBooleanObserver(
    private val fragment: MineFragment
) : Observer<Boolean> {
    /**
     * The value is ignored, so true, false and null all refresh.
     */
    override fun onChanged(t: Boolean?) {
        MineFragment.refreshUserInfo(fragment)
    }
}
