/*
 * Forwards any click on its view to TalroTorFragment.showHumanVipDialog, passing the fragment
 * given at construction.
 */
package app.convert

import android.view.View
import com.cf.jgpdf.modules.talrotor.TalroTorFragment

class ConvertFragmentClickListener(private val fragment: TalroTorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        TalroTorFragment.showHumanVipDialog(fragment)
    }
}
