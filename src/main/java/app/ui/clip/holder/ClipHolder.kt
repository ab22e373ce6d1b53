/*
 * Holds a view's corner-clipping strategy, built as an OutlineClip from the view's styled
 * attributes at construction; clip can be replaced later.
 */
package app.ui.clip.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.clip.round.ClipStrategy
import app.ui.clip.round.OutlineClip

class ClipHolder( view:View, context:Context, attrs: AttributeSet?,  round: IntArray, radius:Int){

    var clip: ClipStrategy

    init {
        clip = OutlineClip(view, context, attrs, round, radius)
    }

}
