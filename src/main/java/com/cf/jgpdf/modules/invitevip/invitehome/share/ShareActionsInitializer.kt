/*
 * Supplies a new, empty list of share actions on every invocation.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import app.share.model.ActionModel

object ShareActionsInitializer : () -> ArrayList<ActionModel> {
    override fun invoke(): ArrayList<ActionModel> {
        return arrayListOf()
    }
}
