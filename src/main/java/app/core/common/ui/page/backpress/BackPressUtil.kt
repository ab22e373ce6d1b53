package app.core.common.ui.page.backpress

import androidx.fragment.app.Fragment
import app.config.base.ui.page.back.BackPressHandler

/**
 * Passes a back press that a fragment did not consume itself on to its own children.
 */
object BackPressUtil {

    /**
     * The topmost resumed and visible child that is a [BackPressHandler] gets the press first;
     * if none takes it, the fragment's own child back stack is popped. Returns false when nothing
     * handled the press, so the host can go on (pop its back stack or finish).
     */
    @JvmStatic
    fun handleBackPressed(fragment: Fragment): Boolean {
        if (!fragment.isAdded) {
            return false
        }
        val childManager = fragment.childFragmentManager
        for (child in childManager.fragments.reversed()) {
            if (child != null && child.isResumed && child.isVisible && child is BackPressHandler) {
                if (child.onBackPressed()) {
                    return true
                }
            }
        }
        if (childManager.backStackEntryCount > 0) {
            childManager.popBackStack()
            return true
        }
        return false
    }

    @JvmStatic
    fun handle(fragment: Fragment): Boolean = handleBackPressed(fragment)

    @JvmStatic
    fun handleBack(fragment: Fragment): Boolean = handleBackPressed(fragment)
}
