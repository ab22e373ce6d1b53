package app.puzzle.layer

import android.graphics.Matrix
import android.graphics.Matrix.MSCALE_X
import android.graphics.Matrix.MSCALE_Y
import android.graphics.Matrix.MTRANS_X
import android.graphics.Matrix.MTRANS_Y

class TransformAnalyzer constructor(
    matrixList: List<Matrix>,
    val rotated: Boolean
) {

    var hasScale = false
    var hasTranslate = false

    init {
        // The flags stay set across the list. An empty list leaves both false.
        matrixList.forEach { matrix ->
            val value = FloatArray(9)
            matrix.getValues(value)
            // Each axis is tested on its own. Scales 2 and 0.5 count as a scale, and a
            // translation of (10, -10) counts as one.
            hasScale = hasScale || value[MSCALE_X] != 1f || value[MSCALE_Y] != 1f
            hasTranslate = hasTranslate || value[MTRANS_X] != 0f || value[MTRANS_Y] != 0f
        }
    }
}
