package app.pdf.model

/**
 * Mutable holder; text starts empty and any caller may overwrite it.
 */
class TextState {
    @JvmField var text: String = ""
}
