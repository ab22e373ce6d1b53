package app.stats

/**
 * The document screens' event under the name they call it by: the same "scanking_document" row
 * as ScanDocument (page, action, and the picture mode cached at report time).
 */
object DocumentEvent {

    @JvmStatic
    fun reportDocument(page: Int, action: Int) {
        ScanDocument.reportDocument(page, action)
    }
}
