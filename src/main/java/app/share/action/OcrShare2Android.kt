package app.share.action

/**
 * The share sheet's "more" for a recognized text: the text through the system share sheet.
 */
class OcrShare2Android : OcrShareAction()
