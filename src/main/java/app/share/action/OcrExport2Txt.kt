package app.share.action

import app.share.base.OcrTxtShareAction

/**
 * The share sheet's "export TXT" for a recognized text: its typeset text file is shared.
 */
class OcrExport2Txt : OcrTxtShareAction()
