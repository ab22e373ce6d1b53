/*
 * Stores the checked radio button in the shared options as 50 or 100; any other id leaves the
 * selection unchanged.
 */
package app.save2album

import android.widget.RadioGroup
import com.cf.jgpdf.R

class ShareTypeRadioListener(val options: Save2AlbumOptions) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.save2album_radio_normal -> options.selectedOption = 50
            R.id.save2album_radio_vip -> options.selectedOption = 100
        }
    }
}
