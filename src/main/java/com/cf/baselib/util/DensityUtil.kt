/*
 * Converts dp and sp values to pixels from the system display metrics; dp results are rounded to
 * Int, while sp results stay Float.
 */
package com.cf.baselib.util

import android.content.res.Resources

class  DensityUtil {
    companion object {
    val screenDensity:Float  by lazy {
           Resources.getSystem().displayMetrics.density
        }
        
        fun spToPx(sp:Float):Float{
            val r: Resources = Resources.getSystem()
            val display = r.displayMetrics
            return sp * display.scaledDensity + 0.5f
        }
        fun dpToPx(dp:Float):Int{
            // Adding 0.5 before truncating rounds positive values, e.g. 1.3dp at density 2.0 gives
            // 2.6 + 0.5 = 3.1, so 3.
            return ((dp * screenDensity) + 0.5f).toInt()
        }

        // Called by these names as well.
        fun dp2px(dp: Float): Int = dpToPx(dp)

        fun sp2px(sp: Float): Float = spToPx(sp)
    }
}
