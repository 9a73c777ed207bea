/*
 * Encodes the vector default fill type as 0 when it is NonZero and 1 otherwise, and every field
 * below holds that same computed value.
 */
package unnamed

import androidx.compose.ui.graphics.PathFillType

/** VectorKt's default fill type (NonZero), as its int value. */
object PathFillTypes {
    @JvmField
    val defaultFillType: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == PathFillType.NonZero) 0 else 1

    @JvmField
    val DEFAULT: Int = defaultFillType

    @JvmField
    val defaultFill: Int = defaultFillType
    @JvmField
    val nonZero: Int = defaultFillType

    @JvmField
    val Default: Int = defaultFillType
}
