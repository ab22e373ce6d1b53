package app.config.base.ui.page.back

/**
 * A page (usually a fragment) that wants the first look at a back press. Returning true means
 * the press was handled and must not go further.
 */
interface BackPressHandler {

    /**
     * Pages that implement this without overriding it let every back press pass.
     */
    fun onBackPressed(): Boolean = false
}
