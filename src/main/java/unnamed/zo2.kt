/*
 * Builds shapes as yo2 values through c71.of. There is one shared circle, a rounded shape with one
 * radius in dp, and a rounded shape with its own dp radius for each corner.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation RoundedCornerShapeKt: a CircleShape, a(radius) RoundedCornerShape(radius.dp). */
object zo2 {
    @JvmField val a: yo2 = c71.of(CircleShape)

    @JvmStatic fun a(radius: Float): yo2 = c71.of(RoundedCornerShape(radius.dp))

    /**
     * The corners go in the order RoundedCornerShape takes them, starting at the top start corner.
     */
    @JvmStatic fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): yo2 =
        c71.of(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}
