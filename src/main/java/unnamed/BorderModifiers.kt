/*
 * Builds a border modifier from a width in dp, a colour as a Color's packed bits and a shape,
 * unwrapping both adapters before the library call.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** foundation BorderKt: border(width.dp, colour as the bits of a Color, shape). */
object BorderModifiers {
    /**
     * width is in dp, not pixels: 2f gives a 2.dp border.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Any): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).border(width.dp, Color(color.toULong()), Shape.unwrap(shape)))

    /**
     * e is another name for border with identical behaviour.
     */
    @JvmStatic
    fun e(modifier: Modifier, width: Float, color: Long, shape: Any): Modifier2 = border(modifier, width, color, shape)
}
