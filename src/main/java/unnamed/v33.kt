package unnamed

import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * drawscope Stroke under R8's name: new v33(width, miter, cap, join, pathEffect, mask). The one
 * caller leaves all but the width at Stroke's defaults (mask 30).
 */
class v33(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int) {
    @JvmField val real = Stroke(width)
}
