/*
 * Forwards every click, whatever view was tapped, to BankCardGuide.showSecondGuide.
 */
package camerascan.mode.bankcard

import android.view.View

class BankCardClickListener(private val host : BankCardGuide) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.showSecondGuide()
    }
}
