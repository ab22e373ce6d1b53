package app.save2album

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.user.User

class OptionClickListener(private val options: Save2AlbumOptions) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        // The dialog closes first on every path, including a non-VIP redirect.
        dialog.dismiss()
        // Option 100 is only handed on for VIP users, others are sent to the VIP page
        if (options.selectedOption == 100) {
            // Missing VIP info counts as non-VIP.
            if (!User.instance.isVip) {
                VipPage.checkVipAccess(options.context, 14)
                return
            }
        }
        options.optionInvoker(options.selectedOption)
    }
}
