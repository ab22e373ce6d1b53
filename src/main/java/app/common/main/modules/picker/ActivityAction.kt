package app.common.main.modules.picker

import android.app.Activity
import com.cf.jgpdf.modules.imagepicker.model.Config

/**
 * A picker request from an activity: callers adjust config and the limits, then start it.
 */
abstract class ActivityAction(activity: Activity) {

    val config = Config()

    abstract fun launch()

    fun start() = launch()

    /**
     * Fewest and most images the user may pick; a maximum below the minimum is raised to it.
     */
    fun setLimit(min: Int, max: Int) {
        val low = maxOf(min, 1)
        config.minCount = low
        config.selectLimit = maxOf(max, low)
    }

    fun setSelectCount(min: Int, max: Int) = setLimit(min, max)

    fun limit(min: Int, max: Int) = setLimit(min, max)
}
