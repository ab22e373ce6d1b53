/*
 * Click handler that moves an IdCardGuide to its second guide screen.
 */
package camerascan.idcard

import android.view.View

class IdCardClickListener (private val guide: IdCardGuide) : View.OnClickListener
{
    override fun onClick(view: View) {
        guide.showGuideTwo()
    }

}
