/*
 * Builds a new cancelable message dialog from the owner's context each time it is invoked.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import app.invite.home.share.InviteFriendShare
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog

class LoadDialogInitializer(private val owner:InviteFriendShare) :Function0<AwesomeDialog>{
    override fun invoke()=AwesomeDialog.MessageBuilder(owner.context).apply { cancelable = true }.build()
}
