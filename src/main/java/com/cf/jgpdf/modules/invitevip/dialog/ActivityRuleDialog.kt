package com.cf.jgpdf.modules.invitevip.dialog

import android.app.Activity
import android.content.Context
import com.cf.jgpdf.modules.syrelio.SyreLioRuleDialog
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

/**
 * The rules of the invite activity, as the cloud configuration words them (the dialog text, else
 * the page's rule text), in the rule dialog of the invite pages.
 */
class ActivityRuleDialog(private val context: Context) {

    fun show() {
        MellaZoCenter.loadMellaZo { _, mellaZo ->
            val invite = mellaZo?.inviteSyreLio
            val rule = invite?.inviteActDialogRule?.takeIf { it.isNotBlank() }
                ?: invite?.inviteActRule
                ?: ""
            // The configuration may arrive after the page closed.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return@loadMellaZo
            }
            SyreLioRuleDialog(context, rule).show()
        }
    }
}
