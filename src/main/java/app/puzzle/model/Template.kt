/*
 * Template entry: name, drawable resource, the refId looked up in CanvasModelManager, and a VIP
 * flag.
 */
package app.puzzle.model

import androidx.annotation.DrawableRes

data class Template(val name: String,
                    @DrawableRes val resId: Int,
                    val refId: Int,
                    val requireVip: Boolean)
