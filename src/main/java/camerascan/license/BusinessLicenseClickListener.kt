/*
 * Click handler that moves a BusinessLicenseGuide to its second guide screen.
 */
package camerascan.license

import android.view.View

class BusinessLicenseClickListener (private val guide: BusinessLicenseGuide) : View.OnClickListener {
    override fun onClick(view: View) {
        guide.showGuideTwo()
    }

}
