/*
 * Dialog subclass that adds no members and passes its context and zero to the base dialog.
 */
package com.cf.jgpdf.modules.ocr.dialog

import android.content.Context
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog

class UserRightsDialog protected constructor(context: Context): AwesomeBaseDialog(context,0) {

}
