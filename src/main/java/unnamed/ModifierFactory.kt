/*
 * Wraps foundation's border modifier for callers holding a wrapped modifier, a color as a raw long
 * and an untyped shape, and hands out two filled material icons wrapped as ImageVector. The width
 * is taken as dp, and toULong keeps the long's bits unchanged so Color receives the packed value
 * as given.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.RvHookup
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** foundation BorderKt, with material icon getters that R8 merged into it. */
object ModifierFactory {
    /** border(width.dp, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Any): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).border(width.dp, Color(color.toULong()), Shape.unwrap(shape)))

    @JvmStatic
    fun carIcon(): ImageVector = ImageVector.of(Icons.Filled.DirectionsCar)

    @JvmStatic
    fun semiTrailerIcon(): ImageVector = ImageVector.of(Icons.Filled.RvHookup)
}
