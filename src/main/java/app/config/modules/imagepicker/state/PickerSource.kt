package app.config.modules.imagepicker.state

/**
 * Where the pictures of the image picker come from.
 */
object PickerSource {

    enum class Kind {
        /** The device's media store. */
        LOCAL
    }
}
