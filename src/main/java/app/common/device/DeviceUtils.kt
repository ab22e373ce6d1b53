package app.common.device

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Size
import app.util.AppContextHolder

/**
 * Screen facts are read from the system display metrics on each call, so they follow rotation.
 */
object DeviceUtils {

    /**
     * Screens at least this much taller than wide leave room for the camera top bar above a
     * full-width 4:3 preview and the bottom toolbar.
     */
    private const val TOP_BAR_MIN_ASPECT = 1.9f

    class ScreenInfo(val screenWidth: Int, val screenHeight: Int) {
        val width: Int
            get() = screenWidth
        val height: Int
            get() = screenHeight

        /**
         * Bottom sheets peek at the full screen height, so they open fully expanded.
         */
        val peekHeight: Int
            get() = screenHeight
    }

    @JvmStatic
    fun getInstance(): ScreenInfo {
        val metrics = Resources.getSystem().displayMetrics
        return ScreenInfo(metrics.widthPixels, metrics.heightPixels)
    }

    fun info(): ScreenInfo = getInstance()

    fun getScreenSize(): Size {
        val info = getInstance()
        return Size(info.screenWidth, info.screenHeight)
    }

    fun screenSize(): Size = getScreenSize()

    fun needsTopBar(): Boolean {
        val info = getInstance()
        val shortSide = minOf(info.screenWidth, info.screenHeight)
        val longSide = maxOf(info.screenWidth, info.screenHeight)
        if (shortSide <= 0) {
            return false
        }
        return longSide.toFloat() / shortSide >= TOP_BAR_MIN_ASPECT
    }

    /**
     * Light status bars (dark icons) exist from Android 6.0.
     */
    fun isLightStatusBarSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Follows the app's own configuration, so a night mode set in the app counts as well.
     */
    fun isDarkTheme(): Boolean {
        val configuration = AppContextHolder.getContext().resources.configuration
        val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiMode == Configuration.UI_MODE_NIGHT_YES
    }
}
