package app.config

import com.cf.jgpdf.R

/**
 * The attribute sets of the app's custom widgets. The widgets read the values by index, in the
 * order of the attributes in res/values/attrs_widgets.xml.
 */
object StyleableAttributes {
    // background, tab left margin, normal colour, selected colour
    @JvmField
    val ScrollableTabView: IntArray = R.styleable.ScrollableTabView

    // inside colour, max, outside colour, outside radius, text colour, text size, width,
    // progress, show text
    @JvmField
    val CustomCircleProgressBar: IntArray = R.styleable.CustomCircleProgressBar

    // failure colour, success colour, primary colour, radius, stroke width
    @JvmField
    val CircleTickView: IntArray = R.styleable.CircleTickView
}
