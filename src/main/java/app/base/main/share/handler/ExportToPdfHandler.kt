package app.base.main.share.handler

import app.share.action.ArchiveExport2Pdf

/**
 * The archive screen's "export PDF" action: the PDF editor on the selected page.
 */
class ExportToPdfHandler : ArchiveExport2Pdf()
