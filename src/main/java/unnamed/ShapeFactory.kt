/*
 * Builds a RoundedCornerShape with radius dp on all four corners and wraps it with Shape.of.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation RoundedCornerShapeKt: RoundedCornerShape(radius.dp). */
object ShapeFactory {
    @JvmStatic
    fun rounded(radius: Float): RoundedShape = Shape.of(RoundedCornerShape(radius.dp))
}
