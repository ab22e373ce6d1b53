package com.cf.jgpdf.modules.translate.ui

import android.content.Context
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog

/**
 * Passes its context and theme 0 to the base dialog.
 */
class TranslateVipRightsDialog protected constructor(context: Context) :
    AwesomeBaseDialog(context, 0) {
}
