package com.cf.jgpdf.modules.ocr.dialog

import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog

class UserRightsDialog protected constructor(): AwesomeBaseDialog(null,0) {

}
