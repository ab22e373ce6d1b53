package app.pdf.core.share.action

/**
 * The PDF preview shares its pages the way the document screen does.
 */
typealias ShareAction = app.share.action.ShareActionImpl
