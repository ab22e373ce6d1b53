package app.lib.main.common.ui.widget.sheet.model

import androidx.annotation.DrawableRes

/**
 * One entry of a bottom sheet's item list or grid: its label, an optional icon and a tag that
 * tells the entries apart (the label unless given).
 */
data class ActionItem(
    val title: CharSequence,
    @DrawableRes val iconRes: Int? = null,
    val tag: String = title.toString()
)
