/*
 * Converts plain float sizes to Dp and applies foundation-layout's size modifiers to the unwrapped
 * Modifier, then wraps each result with Modifier2.of. Fractions are used exactly as given, and 1
 * means the whole incoming constraint.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation-layout SizeKt, with sizes in dp as plain floats. */
object SizeModifiers {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).height(height.dp))

    /**
     * One value sets both sides, so size(m, 24f) gives a 24 by 24 dp box.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).size(size.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).width(width.dp))

    /**
     * On a 400 dp wide constraint, a fraction of 0.5f gives a width of 200 dp.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).fillMaxWidth(fraction))

    /**
     * Alias that gives exactly what fillMaxWidth gives for the same modifier and fraction.
     */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier2 = fillMaxWidth(modifier, fraction)

    /**
     * The fraction applies to both axes, so 0.5f takes half of the maximum width and half of the
     * maximum height.
     */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).fillMaxSize(fraction))

    /** heightIn(min, max); mask bit 0 leaves min unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, max.dp))
}
