package app.pdf.model

/**
 * Mutable holder; text starts empty and any caller may overwrite it.
 */
class TextState {
    var text: String = ""
}
