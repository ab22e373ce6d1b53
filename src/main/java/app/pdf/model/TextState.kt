package app.pdf.model

/**
 * Mutable holder of a PDF page's image path; it starts empty and any caller may overwrite it.
 */
class TextState {
    @JvmField var filepath: String = ""
}
