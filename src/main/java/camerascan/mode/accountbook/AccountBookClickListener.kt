/*
 * Forwards every click, whatever view was tapped, to AccountBookGuide.showSecondGuide.
 */
package camerascan.mode.accountbook

import android.view.View

class AccountBookClickListener(private val host : AccountBookGuide) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.showSecondGuide()
    }
}
