/*
 * Click handler that offers the back action to the web fragment and finishes its activity only
 * when the fragment does not consume it.
 */
package app.ui.web

import android.view.View
import com.cf.jgpdf.modules.web.fragment.WebViewFragment

public class WebBackClickListener(val fragment: WebViewFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!fragment.handleBackPressed()) {
            fragment.requireActivity().finish()
        }
    }
}
