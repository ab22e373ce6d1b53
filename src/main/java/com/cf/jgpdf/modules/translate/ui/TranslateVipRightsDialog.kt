package com.cf.jgpdf.modules.translate.ui

import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog

/**
 * Passes a null context and theme 0 to the base dialog.
 */
class TranslateVipRightsDialog protected constructor() :
    AwesomeBaseDialog(null, 0) {
}
